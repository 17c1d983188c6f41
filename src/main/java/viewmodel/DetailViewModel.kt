/*
 * Publishes every LanguageItem entry through a LiveData that callers can only observe. postValue
 * lets loadLanguageList run on any thread.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import language.LanguageItem

class DetailViewModel : ViewModel() {
    private val languageList = MutableLiveData<List<LanguageItem>>()

    suspend fun loadLanguageList() = languageList.postValue(LanguageItem.values().toList())

    fun getLanguageList(): LiveData<List<LanguageItem>> = languageList
}

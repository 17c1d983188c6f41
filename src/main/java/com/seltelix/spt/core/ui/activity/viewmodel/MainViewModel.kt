/*
 * Holds the main screen's state and connects its UI to the translation service and the local
 * database. Translate and transliterate requests come back as cold flows, which run the Repository
 * call on the IO dispatcher only when collected. History and favorite records are built from the
 * current AppPrefs text and language values, so those must be set before a record is added or
 * checked. The language list is exposed as LiveData. languageTag is derived from
 * AppPrefs.sourceLanguage by updateLanguageTag.
 */
package com.seltelix.spt.core.ui.activity.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.Repository
import com.seltelix.spt.core.database.TranslatorDB
import com.seltelix.spt.core.util.CommonUtils
import retrofit2.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.Locale
import config.AppPrefs
import app.data.FavoriteRecord
import app.data.HistoryRecord
import language.LanguageItem
import okhttp3.RequestBody
import okhttp3.ResponseBody

class MainViewModel(private val retrofit: Repository, private val db: TranslatorDB): ViewModel() {

    val languages            : MutableLiveData<List<LanguageItem>> = MutableLiveData()
    val favoriteFlag         : MutableLiveData<Boolean>    = MutableLiveData(false)

    // languageTag 변수는 외부에서 읽을 수만 있고, 수정은 updateLanguageTag() 함수 내부로 제한됩니다.
    var languageTag          =  ""
        private set

    // Translator APIs
    fun requestTranslate(param: RequestBody) : Flow<Response<ResponseBody>> =
        flow { emit(retrofit.translate(param)) }.flowOn(Dispatchers.IO)

    /**
     * Each call builds a new flow, so every collection sends one more request and emits a single
     * response.
     */
    fun requestTransliterate(param: RequestBody) : Flow<Response<ResponseBody>> =
        flow { emit(retrofit.transliterate(param)) }.flowOn(Dispatchers.IO)

    /** Selected Language */
    suspend fun setLanguageData() {
        // The list is built on IO, but the assignment runs back on the caller's context, and
        // LiveData.value may only be set on the main thread.
        languages.value = withContext(Dispatchers.IO) {
            LanguageItem.values().toList()
        }
    }
    /** Translation History */
    fun addToHistory(isHistoryEnabled: Boolean) {
        // Nothing is saved while the history option is off.
        if (isHistoryEnabled) {
            // Fire-and-forget work in viewModelScope, cancelled if the ViewModel is cleared.
            // AppPrefs is read when the coroutine runs, not when this method is called.
            viewModelScope.launch(Dispatchers.IO) {
                val history = HistoryRecord(AppPrefs.inputText, AppPrefs.translatedText, AppPrefs.sourceLanguage, AppPrefs.targetLanguage, CommonUtils.getCurrentTimestamp())
                db.historyDao().insert(record = history)
            }
        }
    }
    /** Favorite Translation */
    fun addToFavorite() {
        // There is no enable flag and no existence check here, so each call inserts a record with
        // a new timestamp.
        viewModelScope.launch(Dispatchers.IO) {
            val history = FavoriteRecord(AppPrefs.inputText, AppPrefs.translatedText, AppPrefs.sourceLanguage, AppPrefs.targetLanguage, CommonUtils.getCurrentTimestamp())
            db.favoriteDao().insert(history)
        }
    }
    /**
     * Emits true when at least one favorite matches the current translation, source and target.
     */
    fun checkExistFavoriteSentence() : Flow<Boolean> = flow{
        // The match ignores inputText. Only the translated text and the two language codes are
        // compared.
        emit(db.favoriteDao().countFavorite(AppPrefs.translatedText, AppPrefs.sourceLanguage, AppPrefs.targetLanguage) > 0)
    }.flowOn(Dispatchers.IO)


    /** 현재 로케일 정보를 관찰하는 플로우를 반환 */
    fun observeLocale(): Flow<Locale> = flow { emit(Locale.forLanguageTag(AppPrefs.targetLanguage)) }


    /** 현재 로케일에 맞는 언어 태그 업데이트 */
    fun updateLanguageTag() {
        // Keys off the source language, not the target used by observeLocale. Any unmatched code
        // falls back to "ko-KR". For example, the Japanese code gives "ja-JP".
        when(AppPrefs.sourceLanguage) {
            LanguageItem.LOCALE_KO.code -> languageTag = "${Locale.KOREA.language}-${Locale.KOREA.country}"
            LanguageItem.LOCALE_EN.code -> languageTag = "${Locale.US.language}-${Locale.US.country}"
            LanguageItem.LOCALE_JA.code -> languageTag = "${Locale.JAPAN.language}-${Locale.JAPAN.country}"
            // Both Chinese cases join with an underscore, giving "zh_CN" and "zh_TW", while the
            // other branches use a hyphen.
            LanguageItem.LOCALE_ZH_CN.code -> languageTag = "${Locale.SIMPLIFIED_CHINESE.language}_${Locale.SIMPLIFIED_CHINESE.country}"
            LanguageItem.LOCALE_ZH_TW.code -> languageTag = "${Locale.TRADITIONAL_CHINESE.language}_${Locale.TRADITIONAL_CHINESE.country}"
            LanguageItem.LOCALE_DE.code -> languageTag = "${Locale.GERMANY.language}-${Locale.GERMANY.country}"
            LanguageItem.LOCALE_FR.code -> languageTag = "${Locale.FRANCE.language}-${Locale.FRANCE.country}"
            // Written as a literal, since the branches above take theirs from Locale constants.
            LanguageItem.LOCALE_RU.code -> languageTag = "ru-RU"
            else -> languageTag = "${Locale.KOREA.language}-${Locale.KOREA.country}"
        }
    }
}

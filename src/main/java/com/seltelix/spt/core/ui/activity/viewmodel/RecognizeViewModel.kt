/*
 * Recognizes text in a bitmap on the IO dispatcher and publishes it through recognizeResult.
 * intentSource is sent with each bitmap, so set it before calling recognize.
 */
package com.seltelix.spt.core.ui.activity.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ocr.TextRecognizer

// Text recognition shared by the camera and gallery screens.
open class RecognizeViewModel(private val recognizer: TextRecognizer) : ViewModel() {
    var intentSource = ""
    var intentTarget = ""
    var currentText = ""
    val recognizeResult = MutableLiveData<String?>()

    /** Posts the trimmed text, or null when recognition fails. */
    fun recognize(bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching turns any thrown error into null, and observers receive that null as the
            // failure signal.
            val text = runCatching { recognizer.process(bitmap, intentSource) }.getOrNull()
            // currentText stays untrimmed, and it keeps its old value when recognition fails.
            if (text != null) currentText = text
            recognizeResult.postValue(text?.trim())
        }
    }
}

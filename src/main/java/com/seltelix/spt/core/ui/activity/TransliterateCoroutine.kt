/*
 * Reads the body of the translation response on the IO dispatcher and parses it as JSON with a
 * boolean result and a string msg. On success, msg is transliterated on IO and stored as the
 * output text, and the transliteration view is refreshed. Every failure path shows the translate
 * error message with its own code.
 */
package com.seltelix.spt.core.ui.activity

import com.seltelix.translatoren.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import app.navigation.AppLogger
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import config.AppPrefs

/**
 * ローマ字発音を取得して画面に反映する処理。
 */
internal class TransliterateCoroutine(
    private val scope: CoroutineScope,
    private val response: Response<ResponseBody>,
    private val activity: MainActivity
) {
    /**
     * ローマ字発音を取得して画面に反映する処理。
     */
    suspend operator fun invoke() {
        // A missing body stops here, before any IO work starts.
        if (response.body() == null) {
            activity.showMessage("[88] " + activity.getString(R.string.error_except_translate))
            return
        }
        val body = scope.async(Dispatchers.IO) {
            CoroutineTranslateEngine(response).invoke()
        }.await()
        val tag = MainActivity.getTag()
        AppLogger.debug(tag, "transliterate body = $body")
        // An empty body skips JSON parsing; the else branch refreshes the view and then reports
        // code [76].
        if (body.isNotEmpty()) {
            try {
                val json = JSONObject(body)
                val result = json.getBoolean("result")
                val transResult = json.getString("msg")
                if (result) {
                    val resultTransliterate = scope.async(Dispatchers.IO) {
                        CoroutineTranslateEngine().transliterateMessage(transResult)
                    }.await()
                    AppPrefs.outputText = resultTransliterate
                    AppLogger.debug(tag, "resultTransliterate = " + AppPrefs.outputText)
                    MainActivity.updateTransliteration(activity)
                } else {
                    // When result is false, the server text in msg is appended under code [011].
                    activity.showMessage("[011] " + activity.getString(R.string.error_except_translate) + "\n" + transResult)
                }
            } catch (e: Exception) {
                // This covers a body that is not JSON, a missing result or msg key, and any
                // exception thrown by the transliteration call.
                AppLogger.error(tag, e.stackTraceToString())
                activity.showMessage("[74] " + activity.getString(R.string.error_except_translate))
            }
        } else {
            MainActivity.updateTransliteration(activity)
            activity.showMessage("[76] " + activity.getString(R.string.error_except_translate))
        }
    }
}

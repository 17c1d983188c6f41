/*
 * Processes a translation HTTP response inside a coroutine scope and reports the outcome through
 * MainActivity. The body is read off the main thread, then parsed as JSON. When "result" is true,
 * the "translatedText" value has its HTML markup converted to plain text, is saved in AppPrefs,
 * and is shown by a method chosen from the target language. Otherwise the numeric "errorCode" is
 * turned into a message. A null, empty or unparseable body shows an error message and stops.
 */
package com.seltelix.spt.core.ui.activity

import com.seltelix.spt.core.util.CommonUtils
import com.seltelix.translatoren.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import language.LanguageItem
import app.navigation.AppLogger
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import config.AppPrefs
import retrofit2.Response

internal class TranslateSuspendLambda(
    private val translation: Response<ResponseBody>,
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing body shows the plain error with no numeric tag, unlike the later [79] and [78]
        // cases.
        if (translation.body() == null) {
            activity.showMessage(activity.getString(R.string.error_except_translate))
            return
        }

        // Reading the body runs on the IO dispatcher and is awaited, so the calling dispatcher
        // only suspends. string() consumes the body, so it is read just this once.
        val response = scope.async(Dispatchers.IO) {
            translation.body()!!.string()
        }
        val responseBody = response.await()
        AppLogger.log(MainActivity.TAG, "translate response body = $responseBody")

        if (responseBody.isEmpty()) {
            activity.showMessage("[79] ${activity.getString(R.string.error_except_translate)}")
            return
        }

        // Non-JSON text or a missing "result" is error 78.
        val obj: JSONObject
        val result: Boolean
        try {
            obj = JSONObject(responseBody)
            result = obj.getBoolean("result")
        } catch (e: JSONException) {
            activity.showMessage("[78] ${activity.getString(R.string.error_except_translate)}")
            return
        }
        if (result) {
            val async = scope.async(Dispatchers.IO) {
                obj.getString("translatedText")
            }
            val result2 = async.await()
            AppLogger.log(MainActivity.TAG, "Result Translated Text [$result2]")
            // The text is saved before either display branch runs, so it is set whichever branch
            // is taken.
            AppPrefs.translatedText = CommonUtils.htmlToText(result2)
            val language = AppPrefs.targetLanguage
            // Japanese and Chinese take the translated-text display path
            if (language != LanguageItem.LOCALE_JA.code &&
                language != LanguageItem.LOCALE_ZH_CN.code &&
                language != LanguageItem.LOCALE_ZH_TW.code
            ) {
                activity.showOriginalText()
            } else {
                activity.showTranslatedText()
            }
        } else {
            // When result is false, the integer errorCode is the key into TRANS_ERROR_CODES, and
            // the value found there is shown as text.
            val deferred = scope.async(Dispatchers.IO) {
                val errorCode = obj.getInt("errorCode")
                "${MainActivity.TRANS_ERROR_CODES.get(errorCode)}"
            }
            val errorDesc = deferred.await()
            activity.showMessage(errorDesc)
        }
    }
}

package com.seltelix.spt.core.ui.activity

import api.ApiResponse
import com.seltelix.spt.core.util.CommonUtils
import com.seltelix.translatoren.R
import http.ResponseContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import lang.LanguageItem
import app.navigation.AppLogger
import org.json.JSONObject
import prefs.AppPrefs

/**
 * Each failure path shows one error and returns without writing to AppPrefs.
 */
private class TranslateSuspendLambda(
    private val translation: ApiResponse<ResponseContent>,
    private val activity: MainActivity
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (translation.body() == null) {
            activity.showError(activity.getString(R.string.error_except_translate))
            return
        }

        val response = scope.async(Dispatchers.IO) {
            translation.body().toString()
        }
        val responseBody = response.await()
        AppLogger.log(MainActivity.TAG, "translate response body = $responseBody")

        // The "[79]" prefix tells an empty body apart from the null-body error above, which shows
        // the same message without it.
        if (responseBody.isEmpty()) {
            activity.showError("[79] ${activity.getString(R.string.error_except_translate)}")
            return
        }

        // JSONObject and getBoolean throw JSONException on non-JSON text or a missing "result";
        // nothing here catches it.
        val obj = JSONObject(responseBody)
        val result = obj.getBoolean("result")
        if (result) {
            val async = scope.async(Dispatchers.IO) {
                obj.getString("translatedText")
            }
            val result2 = async.await()
            AppLogger.log(MainActivity.TAG, "Result Translated Text [$result2]")
            // The HTML-stripped text is saved before either display branch runs.
            AppPrefs.setTranslatedText(CommonUtils.htmlToText(result2))
            val language = AppPrefs.getLanguage()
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
            val deferred = scope.async(Dispatchers.IO) {
                // The template yields a String even when the lookup returns null.
                val errorCode = obj.getInt("errorCode")
                "${MainActivity.TRANS_ERROR_CODES.get(errorCode)}"
            }
            val errorDesc = deferred.await()
            activity.showError(errorDesc)
        }
    }
}

/*
 * invoke reads the whole response body as a string in one blocking call. transliterateMessage
 * turns HTML into plain text and trims surrounding whitespace.
 */
package com.seltelix.spt.core.ui.activity

import com.seltelix.spt.core.util.CommonUtils
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Reads a server response body (call on an IO dispatcher) and cleans a transliteration message.
 */
class CoroutineTranslateEngine(private val response: Response<ResponseBody>? = null) {
    operator fun invoke(): String = response!!.body()!!.string()

    fun transliterateMessage(msg: String): String = CommonUtils.htmlToText(msg).trim()
}

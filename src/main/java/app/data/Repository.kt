/*
 * Retrofit implements both POST calls. Each one suspends, sends the given RequestBody unchanged
 * and returns the raw Response, which leaves status checks and body parsing to the callers.
 */
package app.data

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

// The translation server (Retrofit; base URL is R.string.translate_server_url).
interface Repository {
    @POST("translate")
    suspend fun translate(@Body body: RequestBody): Response<ResponseBody>

    @POST("transliterate")
    suspend fun transliterate(@Body body: RequestBody): Response<ResponseBody>
}

/*
 * Wraps android.util.Log in paired names. log and debug both write at debug level, i and info at
 * info level, and error at error level with or without a throwable.
 */
package app.navigation

import android.util.Log

// Logging through android.util.Log.
object AppLogger {
    fun log(tag: String, msg: String) { Log.d(tag, msg) }
    fun debug(tag: String, msg: String) { Log.d(tag, msg) }
    fun i(tag: String, msg: String) { Log.i(tag, msg) }
    fun info(tag: String, msg: String) { Log.i(tag, msg) }
    fun error(tag: String, msg: String) { Log.e(tag, msg) }
    fun error(tag: String, msg: String, t: Throwable) { Log.e(tag, msg, t) }
}

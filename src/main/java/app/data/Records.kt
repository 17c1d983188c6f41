/*
 * Two data classes with identical fields that hold request, response, source, target and date as
 * plain strings.
 */
package app.data

// Saved translations; id is null until stored.
data class FavoriteRecord(val request: String, val response: String, val source: String, val target: String, val date: String, val id: Long? = null)

data class HistoryRecord(val request: String, val response: String, val source: String, val target: String, val date: String, val id: Long? = null)

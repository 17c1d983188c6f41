/*
 * Exercises the favourite and history DAOs on a Robolectric database. It covers favourite
 * counting, history ordering, single delete and delete-all.
 */
package com.seltelix.spt.core.database

import app.data.FavoriteRecord
import app.data.HistoryRecord
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TranslatorDBTest {
    private val db = TranslatorDB(RuntimeEnvironment.getApplication())

    @Test
    fun countFavoriteMatchesResponseAndLanguagesOnly() {
        val dao = db.favoriteDao()
        dao.insert(FavoriteRecord("그건", "it's", "ko", "en", "2024.01.01 10:00:00"))
        // countFavorite matches the response text together with both language codes, so the
        // request text or a different target gives 0.
        assertEquals(1, dao.countFavorite("it's", "ko", "en"))
        assertEquals(0, dao.countFavorite("it's", "ko", "ja"))
        assertEquals(0, dao.countFavorite("그건", "ko", "en"))
    }

    @Test
    fun deleteByIdRemovesOnlyThatRowAndDeleteAllEmpties() {
        val dao = db.historyDao()
        dao.insert(HistoryRecord("a", "A", "ko", "en", "1"))
        dao.insert(HistoryRecord("b", "B", "ko", "en", "2"))
        dao.insert(HistoryRecord("c", "C", "ko", "en", "3"))
        val all = dao.getAll()
        // getAll returns rows newest first, the reverse of insertion order.
        assertEquals(listOf("c", "b", "a"), all.map { it.request })
        // Ids are assigned on insert, so only rows read back carry one.
        dao.deleteById(all[1].id!!)
        assertEquals(listOf("c", "a"), dao.getAll().map { it.request })
        dao.deleteAll()
        assertEquals(emptyList<HistoryRecord>(), dao.getAll())
    }
}

/*
 * Stores favorites and history in one SQLite file with two tables of identical columns.
 * TranslatorDB creates both tables on first open and hands out one DAO per table. RecordDao holds
 * the shared insert, read-all and delete logic, keyed by table name. Each subclass only maps a
 * cursor row to its record type and exposes a typed insert.
 */
package com.seltelix.spt.core.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.data.FavoriteRecord
import app.data.HistoryRecord

// SQLite store of favorites and history; values always go in as parameters.
class TranslatorDB(context: Context) : SQLiteOpenHelper(context, "translator.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        // Both tables get the same schema, so a row read from either has the same column
        // positions.
        for (table in listOf("favorite", "history")) {
            db.execSQL("CREATE TABLE $table (id INTEGER PRIMARY KEY AUTOINCREMENT, request TEXT, response TEXT, source TEXT, target TEXT, date TEXT)")
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun favoriteDao() = FavoriteDao(this)

    fun historyDao() = HistoryDao(this)
}

abstract class RecordDao<T>(protected val helper: SQLiteOpenHelper, private val table: String) {
    protected abstract fun read(c: Cursor): T

    /**
     * Protected, so rows enter only through a subclass's typed insert. The row id returned by
     * insert is not passed back to callers.
     */
    protected fun add(request: String, response: String, source: String, target: String, date: String) {
        helper.writableDatabase.insert(table, null, ContentValues().apply {
            put("request", request); put("response", response); put("source", source); put("target", target); put("date", date)
        })
    }

    /** Newest first. */
    fun getAll(): List<T> = helper.readableDatabase
        .query(table, arrayOf("request", "response", "source", "target", "date", "id"), null, null, null, null, "id DESC")
        .use { c -> generateSequence { if (c.moveToNext()) read(c) else null }.toList() }

    /**
     * Deletes at most one row, since id is the primary key. An id that is not present deletes
     * nothing.
     */
    fun deleteById(id: Long) {
        helper.writableDatabase.delete(table, "id = ?", arrayOf(id.toString()))
    }

    /**
     * A null where clause removes every row, but only from this DAO's own table.
     */
    fun deleteAll() {
        helper.writableDatabase.delete(table, null, null)
    }
}

class FavoriteDao(helper: SQLiteOpenHelper) : RecordDao<FavoriteRecord>(helper, "favorite") {
    /**
     * Column indexes follow the column order in getAll's query, with id last at index 5.
     */
    override fun read(c: Cursor) = FavoriteRecord(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getLong(5))

    fun insert(record: FavoriteRecord) = with(record) { add(request, response, source, target, date) }

    /**
     * Counts rows that match response, source and target exactly. request and date are not
     * compared, so the same translation saved from two different inputs gives a count of 2.
     */
    fun countFavorite(response: String, source: String, target: String): Int = DatabaseUtils.queryNumEntries(
        helper.readableDatabase, "favorite", "response = ? AND source = ? AND target = ?", arrayOf(response, source, target)).toInt()
}

class HistoryDao(helper: SQLiteOpenHelper) : RecordDao<HistoryRecord>(helper, "history") {
    /**
     * Same column mapping as FavoriteDao.read, with id at index 5.
     */
    override fun read(c: Cursor) = HistoryRecord(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getLong(5))

    fun insert(record: HistoryRecord) = with(record) { add(request, response, source, target, date) }
}

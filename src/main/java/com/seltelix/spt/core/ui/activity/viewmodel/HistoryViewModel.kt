/*
 * Loads and deletes history records through the database's history DAO, making each DAO call on
 * the IO dispatcher. The loaded list replaces the LiveData value, and the delete flows are cold,
 * so nothing is removed until a caller collects them.
 */
package com.seltelix.spt.core.ui.activity.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seltelix.spt.core.database.TranslatorDB
import app.data.HistoryRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class HistoryViewModel(private val database: TranslatorDB) : ViewModel() {
    var historyLiveData = MutableLiveData<List<HistoryRecord>>()
        private set

    suspend fun loadHistoryData() {
        flow {
            emit(database.historyDao().getAll())
        }.flowOn(Dispatchers.IO)
            .collect {
                historyLiveData.value =  it;
            }
    }

    suspend fun deleteHistoryData(id: Long) : Flow<Boolean> {
        return flow {
            database.historyDao().deleteById(id)
            // True is emitted only after the DAO call returns, so a failing delete ends the flow
            // with the exception and no value.
            emit(true)
        }.flowOn(Dispatchers.IO)
    }

    suspend fun deleteAllHistoryData(): Flow<Boolean> {
        return flow {
            database.historyDao().deleteAll()
            emit(true)
        }.flowOn(Dispatchers.IO)
    }
}

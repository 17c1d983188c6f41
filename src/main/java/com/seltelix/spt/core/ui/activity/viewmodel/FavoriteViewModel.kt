/*
 * Reads and deletes favorite records through the database's favorite DAO, with flowOn moving each
 * query to the IO dispatcher. Loading pushes the whole list into a LiveData for observers, while
 * the delete methods return cold flows that run only when collected.
 */
package com.seltelix.spt.core.ui.activity.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seltelix.spt.core.database.TranslatorDB
import app.data.FavoriteRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FavoriteViewModel(private val database: TranslatorDB) : ViewModel() {
    var favoriteLiveData = MutableLiveData<List<FavoriteRecord>>()
        private set

    suspend fun loadFavoriteData() {
        flow {
            emit(database.favoriteDao().getAll())
        }.flowOn(Dispatchers.IO)
            .collect {
                // flowOn moves only the upstream, so this assignment runs in the caller's context,
                // which must be the main thread for setValue.
                favoriteLiveData.value =  it;
            }
    }

    suspend fun deleteFavoriteData(id: Long) : Flow<Boolean> {
        return flow {
            database.favoriteDao().deleteById(id)
            emit(true)
        }.flowOn(Dispatchers.IO)
    }

    suspend fun deleteAllFavoriteData(): Flow<Boolean> {
        return flow {
            database.favoriteDao().deleteAll()
            emit(true)
        }.flowOn(Dispatchers.IO)
    }
}

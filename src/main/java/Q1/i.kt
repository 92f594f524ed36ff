package Q1

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

typealias i<T> = DataStore<T>

/** The stored data as a flow (DataStore.data), under R8's name. */
fun <T> DataStore<T>.b(): Flow<T> = data

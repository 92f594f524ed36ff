package app.data.sync

import android.graphics.Color
import app.coroutine.CoroutineDispatchers
import app.coroutine.CoroutineLauncher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Locale

class ColorsRepository(
    val colorsDao: ColorsDao,
    private val colorsApi: ColorsApi,
) : BaseSyncRepository(7) {

    val scope = CoroutineLauncher.createScope(
        CoroutineLauncher.defaultContext() + CoroutineDispatchers.default
    )

    private val mutex = Mutex()

    init {
        // Sync when the local table is empty or the sync key says the data is due
        CoroutineLauncher.launch(scope) {
            // Holding the lock makes the emptiness check and the sync one step against other
            // holders of this mutex.
            mutex.withLock {
                val cached = colorsDao.getAll()
                if (cached.isEmpty() || hasNoTimestamp("COLORS_CONTENT_KEY")) {
                    sync()
                }
            }
        }
    }

    /** Loads the colours from the server now, one sync at a time with the startup check. */
    suspend fun refresh(): Boolean = mutex.withLock { sync() }

    private suspend fun sync(): Boolean {
        val response = colorsApi.getColors()
        if (response.isSuccessful) {
            // A missing body or results list skips the insert but still records the sync. A
            // missing id becomes 0. An absent or unparsable color becomes transparent, and
            // colorEnd becomes null.
            response.body()?.data?.results?.let { results ->
                colorsDao.insertAll(
                    results.map { colorDto ->
                        ColorEntity(
                            id = colorDto.id?.toInt() ?: 0,
                            color = colorDto.color?.let { try { Color.parseColor(it) } catch (e: Exception) { null } } ?: Color.TRANSPARENT,
                            colorEnd = colorDto.colorEnd?.let { try { Color.parseColor(it) } catch (e: Exception) { null } },
                            textColor = colorDto.textColor?.let {
                                // Only "white", in any case, gives white. Any other value or null
                                // gives black.
                                when (it.lowercase(Locale.getDefault())) {
                                    "white" -> Color.WHITE
                                    "black" -> Color.BLACK
                                    else -> Color.BLACK
                                }
                            } ?: Color.BLACK
                        )
                    }
                )
            }
            // This is recorded only after a successful response, so after a failure hasNoTimestamp can
            // still report the data as due.
            recordTimestamp("COLORS_CONTENT_KEY")
        }
        return response.isSuccessful
    }
}

package app.music.data

import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import music.song.Song
import music.song.SongDetail
import music.song.SongGenre
import music.song.SongId
import music.song.SongWithFile
import java.util.concurrent.Callable

/**
 * The music database's DAO: genres and songs of the song server (SongGenre, Song), the tracks the
 * user gave (CustomSong) and which songs have a downloaded file (CachedSong). Reads are flows that
 * are read again when their tables change; every query takes its values as parameters.
 */
class MusicDao(@JvmField val __db: RoomDatabase) {

    /** Inserts or replaces server songs (table Song). */
    @JvmField
    val __insertionAdapterOfTrackDB_16299: EntityInsertionAdapter<SongDetail> =
        object : EntityInsertionAdapter<SongDetail>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `Song` (`id`,`artist`,`fragmentUrl`,`url`,`urlM4A`,`length`,`title`,`genreId`) VALUES (?,?,?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: SongDetail) {
                statement.bindString(1, entity.id)
                statement.bindString(2, entity.artist)
                statement.bindString(3, entity.fragmentUrl)
                statement.bindString(4, entity.url)
                statement.bindString(5, entity.urlM4A)
                statement.bindDouble(6, entity.length)
                statement.bindString(7, entity.title)
                statement.bindString(8, entity.genreId)
            }
        }

    /** Inserts or replaces genres (table SongGenre). */
    @JvmField
    val __insertionAdapterOfSongDB_16299: EntityInsertionAdapter<SongGenre> =
        object : EntityInsertionAdapter<SongGenre>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `SongGenre` (`id`,`iconUrl`,`photoOriginalUrl`,`photoThumbUrl`,`position`,`titile`) VALUES (?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: SongGenre) {
                statement.bindString(1, entity.id)
                statement.bindString(2, entity.iconUrl)
                statement.bindString(3, entity.photoOriginalUrl)
                statement.bindString(4, entity.photoThumbUrl)
                statement.bindLong(5, entity.position.toLong())
                statement.bindString(6, entity.titile)
            }
        }

    private val insertionAdapterOfCustomSong: EntityInsertionAdapter<Song> =
        object : EntityInsertionAdapter<Song>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `CustomSong` (`id`,`artist`,`urlM4A`,`length`,`title`) VALUES (?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: Song) {
                statement.bindString(1, entity.id)
                statement.bindString(2, entity.artist)
                statement.bindString(3, entity.urlM4A)
                statement.bindDouble(4, entity.length)
                statement.bindString(5, entity.title)
            }
        }

    private val insertionAdapterOfCachedSong: EntityInsertionAdapter<SongId> =
        object : EntityInsertionAdapter<SongId>(__db) {
            override fun createQuery(): String = "INSERT OR REPLACE INTO `CachedSong` (`id`) VALUES (?)"

            override fun bind(statement: SupportSQLiteStatement, entity: SongId) {
                statement.bindString(1, entity.id)
            }
        }

    /** Every genre, by position. */
    fun getGenre(): Flow<List<SongGenre>?> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM SongGenre ORDER BY position", 0)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(__db, false, arrayOf("SongGenre"), MusicQueryTask(this, query, 0) as Callable<List<SongGenre>?>)
    }

    /** The songs of one genre with their downloaded files. */
    fun getSongByGenre(genreId: String): Flow<List<SongWithFile>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Song WHERE genreId = ?", 1)
        query.bindString(1, genreId)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(__db, true, arrayOf("CachedSong", "Song"), MusicQueryTask(this, query, 1) as Callable<List<SongWithFile>>)
    }

    /** The server song with id and its downloaded file, or null. */
    fun getSong(id: String): Flow<SongWithFile?> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Song WHERE id = ?", 1)
        query.bindString(1, id)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(__db, true, arrayOf("CachedSong", "Song"), MusicQueryTask(this, query, 2) as Callable<SongWithFile?>)
    }

    /** The track the user gave with id, or null. */
    fun getCustomSong(id: String): Flow<Song?> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM CustomSong WHERE id = ?", 1)
        query.bindString(1, id)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(__db, false, arrayOf("CustomSong"), MusicQueryTask(this, query, 3) as Callable<Song?>)
    }

    /** Stores a track the user gave (table CustomSong) on the calling thread. */
    fun insert(song: Song) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            insertionAdapterOfCustomSong.insert(song)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /** Stores a track the user gave (table CustomSong). */
    suspend fun insertSong(song: Song) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                insertionAdapterOfCustomSong.insert(song)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    /**
     * Records that the song with songId has been downloaded (table CachedSong), so it is listed
     * with its file from now on.
     */
    suspend fun deleteSong(songId: SongId) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                insertionAdapterOfCachedSong.insert(songId)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    /** Stores the songs of the server (table Song) in one transaction. */
    suspend fun insertTracks(tracks: List<SongDetail>) {
        CoroutinesRoom.execute(__db, true, TrackInsertTask(this, ArrayList(tracks), 0))
    }

    /** Stores the genres of the server (table SongGenre) in one transaction. */
    suspend fun insertGenres(genres: List<SongGenre>) {
        CoroutinesRoom.execute(__db, true, TrackInsertTask(this, ArrayList(genres), 1))
    }

    /**
     * Fills map (song id to null) with the CachedSong row of each id that has one; ids without a
     * downloaded file keep null.
     */
    fun loadSongFiles(map: ArrayMap<String, Any?>) {
        if (map.isEmpty()) return
        val ids = map.keys.toList()
        ids.chunked(999).forEach { chunk ->
            val sql = StringBuilder("SELECT `id` FROM `CachedSong` WHERE `id` IN (")
            chunk.indices.forEach { i -> sql.append(if (i == 0) "?" else ",?") }
            sql.append(")")
            val query = RoomSQLiteQuery.acquire(sql.toString(), chunk.size)
            chunk.forEachIndexed { i, id -> query.bindString(i + 1, id) }
            val cursor = query(__db, query, false, null)
            try {
                while (cursor.moveToNext()) {
                    val id = cursor.getString(0)
                    if (map.containsKey(id)) map[id] = SongId(id)
                }
            } finally {
                cursor.close()
                query.release()
            }
        }
    }
}

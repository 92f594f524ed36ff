/*
 * Runs one Room query per call() and maps its cursor rows to music objects, with the branch chosen
 * by type: 0 builds a list of SongGenre, 1 a list of SongWithFile, 2 a single SongWithFile from
 * the first row, and any other value a single Song from the first row. Branches 1 and 2 run inside
 * a transaction and pass over the cursor twice: the first pass collects song ids into a map for
 * musicDao.loadSongFiles, the second builds results using that map's values. Every branch closes
 * its cursor, while the query is released only in finalize.
 */
package app.music.data;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.garlero.music.data.db.MusicDB_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import music.song.Song;
import music.song.SongDetail;
import music.song.SongId;
import music.song.SongGenre;
import music.song.SongWithFile;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.collection.ArrayMap;

public final class MusicQueryTask implements Callable {
    /**
     * Selects the branch in call(): 0, 1 and 2 have their own cases, and every other value takes
     * the default Song lookup.
     */
    public final int type;
    public final MusicDao dao;
    /**
     * Released only in finalize, so call() can run this same query again until the task is
     * collected.
     */
    public final RoomSQLiteQuery query;

    public MusicQueryTask(MusicDao musicDao, RoomSQLiteQuery roomSql, int i) {
        this.type = i;
        this.dao = musicDao;
        this.query = roomSql;
    }

    @Override
    public final void finalize() {
        // Every case does the same release, so the type has no effect here.
        switch (this.type) {
            case 0:
                this.query.release();
                break;
            case 1:
                this.query.release();
                break;
            case 2:
                this.query.release();
                break;
            default:
                this.query.release();
                break;
        }
    }

    @Override
    public final Object call() {
        int i = this.type;
        MusicDao musicDao = this.dao;
        RoomSQLiteQuery roomSql = this.query;
        switch (i) {
            case 0: {
                MusicDB_Impl musicDB = (MusicDB_Impl) musicDao.__db;
                Cursor cursor = DBUtil.query(musicDB, roomSql, false);
                try {
                    // Each column index is resolved before any row is read; a column missing from
                    // the result throws here and the finally still closes the cursor.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int iconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iconUrl");
                    int photoOriginalUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photoOriginalUrl");
                    int photoThumbUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photoThumbUrl");
                    int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "titile");
                    // Sized to the row count; an empty result returns an empty list rather than
                    // null.
                    ArrayList genres = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        genres.add(new SongGenre(cursor.getString(idIndex), cursor.getString(iconUrlIndex), cursor.getString(photoOriginalUrlIndex), cursor.getString(photoThumbUrlIndex), cursor.getInt(positionIndex), cursor.getString(titleIndex)));
                    }
                    return genres;
                } finally {
                    // Runs even when mapping a row throws, so the cursor is never left open by
                    // this branch.
                    cursor.close();
                }
            }
            case 1: {
                RoomDatabase database = (MusicDB_Impl) musicDao.__db;
                // Puts the song query and the file lookup done through loadSongFiles inside one
                // transaction.
                database.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(database, roomSql, true);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int artistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist");
                        int fragmentUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fragmentUrl");
                        int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        int urlM4AIndex = CursorUtil.getColumnIndexOrThrow(cursor, "urlM4A");
                        int lengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "length");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int genreIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genreId");
                        // Keyed by song id with null placeholder values; an id repeated across
                        // rows becomes a single key.
                        ArrayMap filesById = new ArrayMap(0);
                        while (cursor.moveToNext()) {
                            filesById.put(cursor.getString(idIndex), null);
                        }
                        // Rewinds to before the first row so the second loop starts at row 0;
                        // without it moveToNext would already be past the end and the list would
                        // come back empty.
                        cursor.moveToPosition(-1);
                        // The map now holds every song id from the result; its values are read
                        // back per row below.
                        musicDao.loadSongFiles(filesById);
                        ArrayList songs = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            SongDetail songDetail = new SongDetail(cursor.getString(idIndex), cursor.getString(artistIndex), cursor.getString(fragmentUrlIndex), cursor.getString(urlIndex), cursor.getString(urlM4AIndex), cursor.getDouble(lengthIndex), cursor.getString(titleIndex), cursor.getString(genreIdIndex));
                            // Map values are read as SongId. An id whose value stays null gives
                            // a SongWithFile with a null file.
                            SongId songFile = (SongId) filesById.get(cursor.getString(idIndex));
                            songs.add(new SongWithFile(songDetail, songFile));
                        }
                        // Marked successful only after every row is mapped; if anything throws
                        // first, endTransaction in the outer finally runs without this mark and
                        // the transaction is rolled back.
                        database.setTransactionSuccessful();
                        return songs;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            case 2: {
                RoomDatabase database = (MusicDB_Impl) musicDao.__db;
                database.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(database, roomSql, true);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int artistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist");
                        int fragmentUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fragmentUrl");
                        int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        int urlM4AIndex = CursorUtil.getColumnIndexOrThrow(cursor, "urlM4A");
                        int lengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "length");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int genreIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genreId");
                        ArrayMap filesById = new ArrayMap(0);
                        while (cursor.moveToNext()) {
                            filesById.put(cursor.getString(idIndex), null);
                        }
                        cursor.moveToPosition(-1);
                        musicDao.loadSongFiles(filesById);
                        // Stays null when the query returns no rows, which becomes the task's
                        // result.
                        SongWithFile songWithFile = null;
                        // Only the first row is turned into a result, although the first pass put
                        // the ids of all rows into the map.
                        if (cursor.moveToFirst()) {
                            SongDetail songDetail = new SongDetail(cursor.getString(idIndex), cursor.getString(artistIndex), cursor.getString(fragmentUrlIndex), cursor.getString(urlIndex), cursor.getString(urlM4AIndex), cursor.getDouble(lengthIndex), cursor.getString(titleIndex), cursor.getString(genreIdIndex));
                            // As in case 1, an id whose map value is still null yields a
                            // SongWithFile with a null file.
                            SongId songFile = (SongId) filesById.get(cursor.getString(idIndex));
                            songWithFile = new SongWithFile(songDetail, songFile);
                        }
                        database.setTransactionSuccessful();
                        return songWithFile;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                MusicDB_Impl musicDB = (MusicDB_Impl) musicDao.__db;
                Cursor cursor = DBUtil.query(musicDB, roomSql, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int artistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist");
                    int urlM4AIndex = CursorUtil.getColumnIndexOrThrow(cursor, "urlM4A");
                    int lengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "length");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    // No transaction or second pass here: the first row becomes a Song, and an
                    // empty result returns null.
                    if (cursor.moveToFirst()) {
                        return new Song(cursor.getString(idIndex), cursor.getString(artistIndex), cursor.getString(urlM4AIndex), cursor.getDouble(lengthIndex), cursor.getString(titleIndex));
                    }
                    return null;
                } finally {
                    cursor.close();
                }
            }
        }
    }
}

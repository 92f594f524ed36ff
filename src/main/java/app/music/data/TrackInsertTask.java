/*
 * Inserts a list of entities inside a transaction when called, using the dao's track insertion
 * adapter for type 0 and its song insertion adapter for any other type, and returns Unit.INSTANCE
 * once the insert succeeds.
 */
package app.music.data;

import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomDatabase;

import com.garlero.music.data.db.MusicDB_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TrackInsertTask implements Callable {
    /**
     * 0 selects the track adapter; every other value selects the song adapter.
     */
    public final int type;
    public final MusicDao dao;
    public final ArrayList items;

    public TrackInsertTask(MusicDao musicDao, ArrayList arraylist, int i) {
        this.type = i;
        this.dao = musicDao;
        this.items = arraylist;
    }

    @Override
    public final Object call() {
        int i = this.type;
        MusicDao musicDao = this.dao;
        ArrayList tracks = this.items;
        switch (i) {
            case 0:
                RoomDatabase database = (MusicDB_Impl) musicDao.__db;
                database.beginTransaction();
                try {
                    ((EntityInsertionAdapter) musicDao.__insertionAdapterOfTrackDB_16299).insert(tracks);
                    // Marked successful only after insert returns; if insert throws,
                    // endTransaction in the finally runs without this mark and the insert is
                    // rolled back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            default:
                RoomDatabase database2 = (MusicDB_Impl) musicDao.__db;
                database2.beginTransaction();
                try {
                    ((EntityInsertionAdapter) musicDao.__insertionAdapterOfSongDB_16299).insert(tracks);
                    database2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database2.endTransaction();
                }
        }
    }
}

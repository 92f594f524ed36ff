/*
 * Runs one write of a CachedFont row inside a Room transaction, and switchId picks the kind of
 * write. 0 inserts the row through the dao's fontEntityAdapter, and any other value passes it to
 * the delete-or-update adapter held in fontMusicDao. Either path returns Unit.INSTANCE.
 */
package app.data.dao;

import app.font.CachedFont;
import com.ixnerex.fontly.data.db.ContentDB_Impl;
import java.util.concurrent.Callable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class GradientWriteCallable
        implements Callable {

    public final ContentDbHolder dao;

    public final CachedFont fontFile;

    public final int switchId;

    public GradientWriteCallable(ContentDbHolder dao, CachedFont fontFile, int switchId) {
        this.switchId = switchId;
        this.dao = dao;
        this.fontFile = fontFile;
    }

    @Override
    public final Object call() {
        switch (switchId) {
            case 0:
                final RoomDatabase __db2 = (ContentDB_Impl) dao.database;
                final RoomDatabase __db3 = __db2;
                __db3.beginTransaction();
                try {
                    ((EntityInsertionAdapter) dao.fontEntityAdapter).insert(this.fontFile);
                    // The write is committed only if this line is reached. An exception from the
                    // adapter skips it, and endTransaction in the finally block rolls the write
                    // back.
                    __db3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db3.endTransaction();
                }
            // fontMusicDao must be an EntityDeletionOrUpdateAdapter at run time. Otherwise the
            // cast throws ClassCastException before anything is written, and the transaction is
            // still ended.
            default: {
                final RoomDatabase __db_2 = (ContentDB_Impl) dao.database;
                final RoomDatabase __db4 = __db_2;
                __db4.beginTransaction();
                try {
                    ((EntityDeletionOrUpdateAdapter) dao.fontMusicDao).handle(this.fontFile);
                    __db4.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db4.endTransaction();
                }
            }
        }
    }
}

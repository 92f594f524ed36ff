/*
 * Runs one write of a FontQuery row against the content database inside a Room transaction, and
 * switchId picks the kind of write. 0 inserts the row through the dao's insertion adapter, and any
 * other value hands it to the dao's delete-or-update adapter. Both paths return Unit.INSTANCE, so
 * the callable fits APIs that expect a result.
 */
package app.data.dao;

import app.font.FontQuery;
import com.ixnerex.fontly.data.db.ContentDB_Impl;
import java.util.concurrent.Callable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class ColorsWriteCallable
        implements Callable {

    public final ContentDbHolder dao;

    public final FontQuery entity;

    public final int switchId;

    public ColorsWriteCallable(ContentDbHolder dao, FontQuery entity, int switchId) {
        this.switchId = switchId;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        switch (switchId) {
            case 0:
                final RoomDatabase __db2 = (ContentDB_Impl) dao.database;
                final RoomDatabase __db3 = __db2;
                __db3.beginTransaction();
                try {
                    ((EntityInsertionAdapter) dao.queryEntityAdapter).insert(this.entity);
                    // Marking success before endTransaction commits the write. If insert or handle
                    // throws, this line is skipped and the finally block ends the transaction
                    // without committing, which rolls the write back.
                    __db3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db3.endTransaction();
                }
            default: {
                final RoomDatabase __db_2 = (ContentDB_Impl) dao.database;
                final RoomDatabase __db4 = __db_2;
                __db4.beginTransaction();
                try {
                    ((EntityDeletionOrUpdateAdapter) dao.queryMusicDao).handle(this.entity);
                    __db4.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db4.endTransaction();
                }
            }
        }
    }
}

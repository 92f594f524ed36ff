/*
 * Performs one write of a StickerRelation against the sticker database and returns Unit once the
 * transaction commits. Both branches begin the transaction, run the write, mark it successful and
 * end it in finally. A write that throws therefore leaves nothing committed, and its exception
 * propagates out of call.
 */
package app.sticker.query;

import androidx.room.RoomDatabase;

import app.data.dao.EntityStatementAdapter;
import androidx.room.EntityInsertionAdapter;

import com.garlero.staticsticker.data.db.StickersContentDB_Impl;

import stickerdata.StickerRelation;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes one record in its own transaction. Kind 0 inserts through itemMusicDao, and any other
 * kind goes through itemStatementAdapter.handle.
 */
public final class StickerWriteCallable implements Callable {
   public final StickerRelation record;
   // Selects which write is performed with the record.
   public final int operationKind;
   public final StickerDatabase dao;


   /**
    * The record is held by reference until call runs; the constructor only stores its arguments.
    */
   public StickerWriteCallable(StickerDatabase stickerDatabase, StickerRelation record, int operationKind) {
      super();
      this.operationKind = operationKind;
      this.dao = stickerDatabase;
      this.record = record;
   }

   @Override
   public final Object call() {
      switch (this.operationKind) {
         case 0:
            StickerDatabase owner = this.dao;
            // The cast to the generated database class fails with ClassCastException before the
            // transaction begins if roomDatabase holds another type.
            RoomDatabase db = (StickersContentDB_Impl) owner.roomDatabase;
            db.beginTransaction();

            Unit unit;
            try {
               ((EntityInsertionAdapter) owner.itemMusicDao).insert(this.record);
               db.setTransactionSuccessful();
               unit = Unit.INSTANCE;
            } finally {
               // endTransaction always runs here; without setTransactionSuccessful beforehand it
               // rolls back instead of committing.
               db.endTransaction();
            }

            return unit;
         default:
            owner = this.dao;
            db = (StickersContentDB_Impl) owner.roomDatabase;
            db.beginTransaction();

            try {
               ((EntityStatementAdapter) owner.itemStatementAdapter).handle(this.record);
               db.setTransactionSuccessful();
               unit = Unit.INSTANCE;
            } finally {
               db.endTransaction();
            }

            return unit;
      }
   }
}

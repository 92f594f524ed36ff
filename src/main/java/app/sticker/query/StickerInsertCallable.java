/*
 * Inserts a list of entities in one Room transaction and returns Unit. Kind 0 goes through the
 * owner's musicDao adapter and any other kind through backupMusicDao. Both branches begin the
 * transaction and mark it successful only after insert returns. They end it in finally, so a
 * failing insert rolls back the whole batch and its exception propagates out of call.
 */
package app.sticker.query;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;

import com.garlero.staticsticker.data.db.StickersContentDB_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class StickerInsertCallable implements Callable {
   public final ArrayList items;
   // Selects which table the items are inserted into.
   public final int operationKind;
   public final StickerDatabase dao;


   /**
    * The list is kept by reference and read only when call runs, so its contents at that moment
    * are what gets inserted.
    */
   public StickerInsertCallable(StickerDatabase stickerDatabase, ArrayList items, int operationKind) {
      super();
      this.operationKind = operationKind;
      this.dao = stickerDatabase;
      this.items = items;
   }

   @Override
   public final Object call() {
      switch (this.operationKind) {
         case 0:
            StickerDatabase owner = this.dao;
            // The roomDatabase field is cast to the generated database class; a different runtime
            // type throws ClassCastException before any transaction begins.
            RoomDatabase db = (StickersContentDB_Impl) owner.roomDatabase;
            db.beginTransaction();

            Unit unit;
            try {
               ((EntityInsertionAdapter) owner.musicDao).insert(this.items);
               db.setTransactionSuccessful();
               unit = Unit.INSTANCE;
            } finally {
               // Without setTransactionSuccessful having run, endTransaction rolls back instead of
               // committing.
               db.endTransaction();
            }

            return unit;
         default:
            owner = this.dao;
            db = (StickersContentDB_Impl) owner.roomDatabase;
            db.beginTransaction();

            try {
               ((EntityInsertionAdapter) owner.backupMusicDao).insert(this.items);
               db.setTransactionSuccessful();
               unit = Unit.INSTANCE;
            } finally {
               db.endTransaction();
            }

            return unit;
      }
   }
}

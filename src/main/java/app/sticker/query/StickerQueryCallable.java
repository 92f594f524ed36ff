/*
 * Runs one prepared Room query against the sticker database and maps the cursor rows to sticker
 * model objects, with queryKind choosing the query shape. Kind 0 returns the first category row or
 * null. Kind 1 returns items paired with their relations, read inside one transaction. Kind 2
 * returns plain items, and kinds 3 and 4 return lists of category rows. Each branch closes its
 * cursor in finally. Releasing the shared statement is split between call and finalize depending
 * on the kind.
 */
package app.sticker.query;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.garlero.staticsticker.data.db.StickersContentDB_Impl;

import stickerdata.StickerCategoryRow;
import stickerdata.StickerItem;
import stickerdata.StickerRelation;
import stickerdata.StickerWithRelation;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.collection.LongSparseArray;

public final class StickerQueryCallable implements Callable {
   // Selects which query this callable runs.
   public final int queryKind;
   public final StickerDatabase dao;
   /**
    * Kinds 2 and 3 release this in call's finally; kinds 0, 1 and 4 release it in finalize.
    */
   public final RoomSQLiteQuery statement;


   public StickerQueryCallable(StickerDatabase stickerDatabase, RoomSQLiteQuery statement, int queryKind) {
      super();
      this.queryKind = queryKind;
      this.dao = stickerDatabase;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      // Any Throwable from a query is rethrown unchanged through sneakyThrow, so checked
      // exceptions leave call without wrapping or a declared throws clause.
      try {
         switch (this.queryKind) {
            case 0: {
               Cursor cursor = DBUtil.query((StickersContentDB_Impl) this.dao.roomDatabase, this.statement, false);
               StickerCategoryRow row;
               try {
                  // Column indexes are resolved by name once per query and reused for every row.
                  int idColumn = CursorUtil.getColumnIndex(cursor, "id");
                  int categoryIdColumn = CursorUtil.getColumnIndex(cursor, "categoryId");
                  int imageUrlColumn = CursorUtil.getColumnIndex(cursor, "imageUrl");
                  int thumbnailColumn = CursorUtil.getColumnIndex(cursor, "thumbnailImageUrl");
                  int updatedAtColumn = CursorUtil.getColumnIndex(cursor, "updatedAt");
                  int positionColumn = CursorUtil.getColumnIndex(cursor, "position");
                  // Only the first row is read: a three-row result yields the first as a
                  // StickerCategoryRow, and an empty result yields null.
                  if (cursor.moveToFirst()) {
                     row = new StickerCategoryRow(cursor.getInt(idColumn), cursor.getInt(categoryIdColumn), cursor.getString(imageUrlColumn), cursor.getString(thumbnailColumn), cursor.getLong(updatedAtColumn), cursor.getInt(positionColumn));
                  } else {
                     row = null;
                  }
               } finally {
                  cursor.close();
               }

               return row;
            }
            case 1: {
               StickerDatabase owner = this.dao;
               RoomDatabase db = (StickersContentDB_Impl) owner.roomDatabase;
               // Kind 1 runs the row query and the relation load in one transaction, so both reads
               // see the same database state.
               db.beginTransaction();

               ArrayList list;
               try {
                  Cursor cursor = DBUtil.query(db, this.statement, true);
                  try {
                     int idColumn = CursorUtil.getColumnIndex(cursor, "id");
                     int titleColumn = CursorUtil.getColumnIndex(cursor, "title");
                     int imageUrlColumn = CursorUtil.getColumnIndex(cursor, "imageUrl");
                     int thumbnailColumn = CursorUtil.getColumnIndex(cursor, "thumbnailImageUrl");
                     int paidColumn = CursorUtil.getColumnIndex(cursor, "paid");
                     int positionColumn = CursorUtil.getColumnIndex(cursor, "position");
                     int previewUrlColumn = CursorUtil.getColumnIndex(cursor, "previewUrl");
                     int backgroundUrlColumn = CursorUtil.getColumnIndex(cursor, "backgroundUrl");
                     int updatedAtColumn = CursorUtil.getColumnIndex(cursor, "updatedAt");
                     int createdAtColumn = CursorUtil.getColumnIndex(cursor, "createdAt");
                     // Keys are the row ids with null placeholder values; a duplicate id collapses
                     // to one key, though each row still yields its own list entry.
                     LongSparseArray relations = new LongSparseArray();

                     while (cursor.moveToNext()) {
                        relations.put(cursor.getLong(idColumn), null);
                     }

                     // Position -1 is before the first row, so the next moveToNext lands on row 0
                     // and the second pass sees every row again.
                     cursor.moveToPosition(-1);
                     // loadRelations receives the id-keyed map, and the values it holds afterwards
                     // are what the second pass attaches to each item.
                     owner.loadRelations(relations);
                     list = new ArrayList(cursor.getCount());

                     while (cursor.moveToNext()) {
                        // paid is stored as an integer: 0 becomes false and any other value, such
                        // as 1, becomes true.
                        StickerItem item = new StickerItem(cursor.getInt(idColumn), cursor.getString(titleColumn), cursor.getString(imageUrlColumn), cursor.getString(thumbnailColumn), cursor.getInt(paidColumn) != 0, cursor.getInt(positionColumn), cursor.getString(previewUrlColumn), cursor.getString(backgroundUrlColumn), cursor.getLong(updatedAtColumn), cursor.getLong(createdAtColumn));
                        // An id whose map value is still null yields a StickerWithRelation with a
                        // null relation.
                        StickerRelation relation = (StickerRelation) relations.get(cursor.getLong(idColumn));
                        list.add(new StickerWithRelation(item, relation));
                     }

                     // The transaction is marked successful only after both passes finish; an
                     // exception skips this, and endTransaction then rolls back.
                     db.setTransactionSuccessful();
                  } finally {
                     cursor.close();
                  }
               } finally {
                  db.endTransaction();
               }

               return list;
            }
            case 2: {
               Cursor cursor = DBUtil.query((StickersContentDB_Impl) this.dao.roomDatabase, this.statement, false);
               ArrayList list;
               try {
                  int idColumn = CursorUtil.getColumnIndex(cursor, "id");
                  int titleColumn = CursorUtil.getColumnIndex(cursor, "title");
                  int imageUrlColumn = CursorUtil.getColumnIndex(cursor, "imageUrl");
                  int thumbnailColumn = CursorUtil.getColumnIndex(cursor, "thumbnailImageUrl");
                  int paidColumn = CursorUtil.getColumnIndex(cursor, "paid");
                  int positionColumn = CursorUtil.getColumnIndex(cursor, "position");
                  int previewUrlColumn = CursorUtil.getColumnIndex(cursor, "previewUrl");
                  int backgroundUrlColumn = CursorUtil.getColumnIndex(cursor, "backgroundUrl");
                  int updatedAtColumn = CursorUtil.getColumnIndex(cursor, "updatedAt");
                  int createdAtColumn = CursorUtil.getColumnIndex(cursor, "createdAt");
                  // Presized to the row count; an empty result returns an empty list rather than
                  // null.
                  list = new ArrayList(cursor.getCount());

                  while (cursor.moveToNext()) {
                     list.add(new StickerItem(cursor.getInt(idColumn), cursor.getString(titleColumn), cursor.getString(imageUrlColumn), cursor.getString(thumbnailColumn), cursor.getInt(paidColumn) != 0, cursor.getInt(positionColumn), cursor.getString(previewUrlColumn), cursor.getString(backgroundUrlColumn), cursor.getLong(updatedAtColumn), cursor.getLong(createdAtColumn)));
                  }
               } finally {
                  cursor.close();
                  // Kinds 2 and 3 release the statement here as soon as the cursor closes, even
                  // when reading fails, which is why finalize leaves them to super.finalize.
                  this.statement.release();
               }

               return list;
            }
            case 3: {
               Cursor cursor = DBUtil.query((StickersContentDB_Impl) this.dao.roomDatabase, this.statement, false);
               ArrayList list;
               try {
                  int idColumn = CursorUtil.getColumnIndex(cursor, "id");
                  int categoryIdColumn = CursorUtil.getColumnIndex(cursor, "categoryId");
                  int imageUrlColumn = CursorUtil.getColumnIndex(cursor, "imageUrl");
                  int thumbnailColumn = CursorUtil.getColumnIndex(cursor, "thumbnailImageUrl");
                  int updatedAtColumn = CursorUtil.getColumnIndex(cursor, "updatedAt");
                  int positionColumn = CursorUtil.getColumnIndex(cursor, "position");
                  // Same columns and row mapping as kind 0, but every row is collected rather than
                  // only the first.
                  list = new ArrayList(cursor.getCount());

                  while (cursor.moveToNext()) {
                     list.add(new StickerCategoryRow(cursor.getInt(idColumn), cursor.getInt(categoryIdColumn), cursor.getString(imageUrlColumn), cursor.getString(thumbnailColumn), cursor.getLong(updatedAtColumn), cursor.getInt(positionColumn)));
                  }
               } finally {
                  cursor.close();
                  this.statement.release();
               }

               return list;
            }
            // Reached for kind 4 and any unlisted value. It maps rows like kind 3 but does not
            // release the statement here; finalize releases it only for kind 4.
            default: {
               Cursor cursor = DBUtil.query((StickersContentDB_Impl) this.dao.roomDatabase, this.statement, false);
               ArrayList list;
               try {
                  int idColumn = CursorUtil.getColumnIndex(cursor, "id");
                  int categoryIdColumn = CursorUtil.getColumnIndex(cursor, "categoryId");
                  int imageUrlColumn = CursorUtil.getColumnIndex(cursor, "imageUrl");
                  int thumbnailColumn = CursorUtil.getColumnIndex(cursor, "thumbnailImageUrl");
                  int updatedAtColumn = CursorUtil.getColumnIndex(cursor, "updatedAt");
                  int positionColumn = CursorUtil.getColumnIndex(cursor, "position");
                  list = new ArrayList(cursor.getCount());

                  while (cursor.moveToNext()) {
                     list.add(new StickerCategoryRow(cursor.getInt(idColumn), cursor.getInt(categoryIdColumn), cursor.getString(imageUrlColumn), cursor.getString(thumbnailColumn), cursor.getLong(updatedAtColumn), cursor.getInt(positionColumn)));
                  }
               } finally {
                  cursor.close();
               }

               return list;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Releases the statement for the kinds that do not release it after running.
   @Override
   public void finalize() throws Throwable {
      // Kinds 0, 1 and 4 release here whether or not call ever ran, at whatever time the garbage
      // collector finalizes the object. Kinds 2 and 3 go to super.finalize because call already
      // released theirs.
      switch (this.queryKind) {
         case 0:
            this.statement.release();
            return;
         case 1:
            this.statement.release();
            return;
         case 4:
            this.statement.release();
            return;
         default:
            super.finalize();
            return;
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

/*
 * Executes a prepared Room query against the content database and turns the rows into a result
 * whose shape switchId chooses: 0 builds a list of FontWithFile, 1 reads a single integer, and any
 * other value builds one FontWithFile or null. The two FontWithFile paths read each row's columns
 * into a FontInfo and gather the row ids into two LongSparseArray maps. They pass those maps to
 * the dao's fetchCachedFonts and fetchFontQueries, then attach whatever values the maps hold under
 * each id. For every id but 0 the query is released at the end of call; for id 0 it is released in
 * finalize.
 */
package app.data.dao;

import android.database.Cursor;
import app.font.CachedFont;
import app.font.FontInfo;
import app.font.FontQuery;
import app.font.FontType;
import app.font.FontWithFile;
import androidx.collection.LongSparseArray;
import com.ixnerex.fontly.data.db.ContentDB_Impl;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class FontQueryCallable
        implements Callable {

    /**
     * Supplies the database and the two fetch methods that are called with the id maps.
     */
    public final ContentDbHolder dao;

    /**
     * Prepared statement run by call. It is released at the end of call for ids other than 0, and
     * in finalize for id 0.
     */
    public final RoomSQLiteQuery query;

    /**
     * Selects the result shape in call and the cleanup in finalize.
     */
    public final int switchId;

    public FontQueryCallable(ContentDbHolder dao, RoomSQLiteQuery query, int switchId) {
        this.switchId = switchId;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Ids 0 and the default begin a transaction before querying, so the main query and the two
     * fetch calls run inside one transaction; id 1 queries without a transaction. Exceptions such
     * as a missing column or an unknown font type reach the caller after the finally blocks have
     * closed the cursor and ended the transaction uncommitted.
     */
    @Override
    public final Object call() {
        switch (switchId) {
            case 0:
                final RoomDatabase __db2 = (ContentDB_Impl) dao.database;
                __db2.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(__db2, query, true);
                    try {
                        // Each column is looked up by name once, before any row is read, and the
                        // lookup throws IllegalArgumentException if the result set lacks that
                        // column. A query that omits any of these fourteen columns therefore fails
                        // here, not part way through the rows.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");

                        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                        final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "fileUrl");
                        final int _cursorIndexOfBackgroundUrl = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundUrl");
                        final int _cursorIndexOfMiniImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "miniImageUrl");
                        final int _cursorIndexOfStoryImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "storyImageUrl");
                        final int _cursorIndexOfStoryBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "storyBackgroundImageUrl");
                        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                        final int _cursorIndexOfFontType = CursorUtil.getColumnIndexOrThrow(cursor, "fontType");
                        final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(cursor, "premium");
                        final int _cursorIndexOfHasColors = CursorUtil.getColumnIndexOrThrow(cursor, "hasColors");
                        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                        // Both maps are keyed by row id; their values are read back below as
                        // CachedFont and FontQuery respectively.
                        final LongSparseArray _collectionFontFile = new LongSparseArray();
                        final LongSparseArray _collectionColors = new LongSparseArray();

                        // First pass: every id is put with a null value so that its key exists
                        // before the fetch calls. A duplicate id just overwrites the same key, so
                        // each id appears once.
                        while (cursor.moveToNext()) {
                            _collectionFontFile.put(cursor.getLong(_cursorIndexOfId), null);
                            _collectionColors.put(cursor.getLong(_cursorIndexOfId), null);
                        }

                        // Rewinds to before the first row. Without this, the second loop's first
                        // moveToNext would return false and the result would be empty.
                        cursor.moveToPosition(-1);
                        // The fetch methods receive the keyed maps, and whatever values they hold
                        // afterwards are what the rows get below. An id still mapped to null gives
                        // a null font file or null colours.
                        this.dao.fetchCachedFonts(_collectionFontFile);
                        this.dao.fetchFontQueries(_collectionColors);
                        // Sized to the row count up front; an empty cursor yields an empty list,
                        // never null.
                        final ArrayList _result = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            int _tmpId;
                            // The id is read as an int for FontInfo but as a long for the map
                            // lookups.
                            _tmpId = cursor.getInt(_cursorIndexOfId);
                            String _tmpTitle;
                            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                            String _tmpImageUrl;
                            _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
                            String _tmpFileUrl;
                            _tmpFileUrl = cursor.getString(_cursorIndexOfFileUrl);
                            String _tmpBackgroundUrl;
                            _tmpBackgroundUrl = cursor.getString(_cursorIndexOfBackgroundUrl);
                            String _tmpMiniImageUrl;
                            _tmpMiniImageUrl = cursor.getString(_cursorIndexOfMiniImageUrl);
                            String _tmpStoryImageUrl;
                            _tmpStoryImageUrl = cursor.getString(_cursorIndexOfStoryImageUrl);
                            String _tmpStoryBackgroundImageUrl;
                            _tmpStoryBackgroundImageUrl = cursor.getString(_cursorIndexOfStoryBackgroundImageUrl);
                            int _tmpPosition;
                            _tmpPosition = cursor.getInt(_cursorIndexOfPosition);
                            FontType _tmpFontType;
                            String _tmp;
                            _tmp = cursor.getString(_cursorIndexOfFontType);

                            String _strFontType = _tmp;
                            // Only the exact strings "OTF" and "TTF" are accepted, and any other
                            // text, such as "otf", throws IllegalArgumentException. A NULL column
                            // gives a null string, which makes the switch throw
                            // NullPointerException.
                            switch (_strFontType) {
                                case "OTF":
                                    _tmpFontType = FontType.OTF; break;
                                case "TTF":
                                    _tmpFontType = FontType.TTF; break;
                                default:
                                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(_strFontType));
                            }
                            boolean _tmpPremium;
                            final int _tmp_1;
                            _tmp_1 = cursor.getInt(_cursorIndexOfPremium);
                            // Booleans are stored as integers, and any non-zero value counts as
                            // true: 1 or 2 give true, 0 gives false.
                            _tmpPremium = _tmp_1 != 0;
                            boolean _tmpHasColors;
                            final int _tmp_2;
                            _tmp_2 = cursor.getInt(_cursorIndexOfHasColors);
                            _tmpHasColors = _tmp_2 != 0;
                            long _tmpUpdatedAt;
                            _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
                            long _tmpCreatedAt;
                            _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);

                            FontInfo _item = new FontInfo(_tmpId, _tmpTitle, _tmpImageUrl, _tmpFileUrl, _tmpBackgroundUrl, _tmpMiniImageUrl, _tmpStoryImageUrl, _tmpStoryBackgroundImageUrl, _tmpPosition, _tmpFontType, _tmpPremium, _tmpHasColors, _tmpUpdatedAt, _tmpCreatedAt);
                            CachedFont _tmpFontFile;
                            // get returns null for an id with no entry or whose value is still
                            // null.
                            _tmpFontFile = (CachedFont)_collectionFontFile.get(cursor.getLong(_cursorIndexOfId));
                            FontQuery _tmpColors;
                            _tmpColors = (FontQuery)_collectionColors.get(cursor.getLong(_cursorIndexOfId));
                            FontWithFile _item_1 = new FontWithFile(_item, _tmpFontFile, _tmpColors);
                            _result.add(_item_1);
                        }
                        // Marked successful only after every row has been converted, so a throw
                        // during conversion leaves the transaction uncommitted.
                        __db2.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed here, but this path does not release the query; for
                        // id 0 that happens in finalize.
                        cursor.close();
                    }
                } finally {
                    __db2.endTransaction();
                }
            // Reads column 0 of the first row as an int, boxed as Integer, and returns 0 when
            // there are no rows. For example, a single-row result holding 7 returns 7; any further
            // rows or columns are ignored.
            case 1: {
                final RoomDatabase __db3 = (ContentDB_Impl) dao.database;
                final Cursor _cursor = DBUtil.query(__db3, query, false);
                try {
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;

                        _tmp = _cursor.getInt(0);

                        return _tmp;
                    } else {
                        return 0;
                    }
                } finally {
                    // Closing the cursor and releasing the query both run whether or not the read
                    // throws.
                    _cursor.close();
                    query.release();
                }
            }
            default:
                // Same conversion as id 0 but for at most one row. Only the first row becomes a
                // FontWithFile, and an empty result returns null.
                final RoomDatabase __db_3 = (ContentDB_Impl) dao.database;
                final RoomDatabase __db4 = __db_3;

                __db4.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db4, query, true);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                        final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
                        final int _cursorIndexOfBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundUrl");
                        final int _cursorIndexOfMiniImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "miniImageUrl");
                        final int _cursorIndexOfStoryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "storyImageUrl");
                        final int _cursorIndexOfStoryBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "storyBackgroundImageUrl");
                        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                        final int _cursorIndexOfFontType = CursorUtil.getColumnIndexOrThrow(_cursor, "fontType");
                        final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
                        final int _cursorIndexOfHasColors = CursorUtil.getColumnIndexOrThrow(_cursor, "hasColors");
                        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                        final LongSparseArray _collectionFontFile = new LongSparseArray();
                        final LongSparseArray _collectionColors = new LongSparseArray();
                        // The ids of all rows are gathered and fetched, even though only the first
                        // row is converted.
                        while (_cursor.moveToNext()) {
                            _collectionFontFile.put(_cursor.getLong(_cursorIndexOfId), null);
                            _collectionColors.put(_cursor.getLong(_cursorIndexOfId), null);
                        }
                        _cursor.moveToPosition(-1);
                        this.dao.fetchCachedFonts(_collectionFontFile);
                        this.dao.fetchFontQueries(_collectionColors);
                        final FontWithFile _result;
                        if (_cursor.moveToFirst()) {
                            int _tmpId;
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                            String _tmpTitle;
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            String _tmpImageUrl;
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                            String _tmpFileUrl;
                            _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                            String _tmpBackgroundUrl;
                            _tmpBackgroundUrl = _cursor.getString(_cursorIndexOfBackgroundUrl);
                            String _tmpMiniImageUrl;
                            _tmpMiniImageUrl = _cursor.getString(_cursorIndexOfMiniImageUrl);
                            String _tmpStoryImageUrl;
                            _tmpStoryImageUrl = _cursor.getString(_cursorIndexOfStoryImageUrl);
                            String _tmpStoryBackgroundImageUrl;
                            _tmpStoryBackgroundImageUrl = _cursor.getString(_cursorIndexOfStoryBackgroundImageUrl);
                            int _tmpPosition;
                            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                            FontType _tmpFontType;
                            String _tmp;
                            _tmp = _cursor.getString(_cursorIndexOfFontType);

                            String _strFontType = _tmp;
                            switch (_strFontType) {
                                case "OTF":
                                    _tmpFontType = FontType.OTF;
                                    break;
                                case "TTF":
                                    _tmpFontType = FontType.TTF;
                                    break;
                                default:
                                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(_strFontType));
                            }
                            boolean _tmpPremium;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfPremium);
                            _tmpPremium = _tmp_1 != 0;
                            boolean _tmpHasColors;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfHasColors);
                            _tmpHasColors = _tmp_2 != 0;
                            long _tmpUpdatedAt;
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            long _tmpCreatedAt;
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                            FontInfo _item = new FontInfo(_tmpId, _tmpTitle, _tmpImageUrl, _tmpFileUrl, _tmpBackgroundUrl, _tmpMiniImageUrl, _tmpStoryImageUrl, _tmpStoryBackgroundImageUrl, _tmpPosition, _tmpFontType, _tmpPremium, _tmpHasColors, _tmpUpdatedAt, _tmpCreatedAt);
                            CachedFont _tmpFontFile;
                            _tmpFontFile = (CachedFont) _collectionFontFile.get(_cursor.getLong(_cursorIndexOfId));

                            FontQuery _tmpColors;
                            _tmpColors = (FontQuery) _collectionColors.get(_cursor.getLong(_cursorIndexOfId));

                            _result = new FontWithFile(_item, _tmpFontFile, _tmpColors);
                        } else
                            _result = null;
                        // Committed whether or not a row was found, since a null result is a
                        // normal outcome.
                        __db4.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // Unlike id 0, this path releases the query before the transaction ends.
                        _cursor.close();
                        query.release();
                    }
                } finally {
                    __db4.endTransaction();
                }
        }
    }

    /**
     * Runs when the callable is finalized. Id 0 releases the query that call left unreleased;
     * other ids defer to Object's finalize, because call already released their query.
     */
    @Override
    public void finalize() throws Throwable {
        switch (switchId) {
            case 0:
                query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

}

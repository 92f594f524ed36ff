/*
 * Adapts the two loaders of ContentDbHolder to a one-argument function. switchId 0 passes the
 * LongSparseArray argument to fetchFontQueries, any other value passes it to fetchCachedFonts, and
 * both return Unit.INSTANCE.
 */
package app.data.dao;

import androidx.collection.LongSparseArray;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FontDaoLambda implements Function1 {

    public final ContentDbHolder contentDb;
    public final int switchId;

    public FontDaoLambda(ContentDbHolder contentDb, int switchId) {
        this.switchId = switchId;
        this.contentDb = contentDb;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            case 0:
                // The cast throws ClassCastException if the argument is not a LongSparseArray.
                final LongSparseArray fontArray = (LongSparseArray) obj;
                this.contentDb.fetchFontQueries(fontArray);
                return Unit.INSTANCE;
            default:
                final LongSparseArray musicArray = (LongSparseArray) obj;
                this.contentDb.fetchCachedFonts(musicArray);
                return Unit.INSTANCE;
        }
    }
}

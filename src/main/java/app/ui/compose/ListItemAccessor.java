/*
 * A one-argument function over a list: given a Number, it takes its int value as an index, reads
 * that element from items, and returns null. The kind chosen at construction selects a switch
 * branch, but every branch, default included, does the same read.
 */
package app.ui.compose;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListItemAccessor extends Lambda implements Function1 {
    public final int kind;

    public final List items;


    public ListItemAccessor(int kind, List items) {
        // Arity 1 matches the single argument that invoke takes.
        super(1);
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object value) {
        // The element read discards its result, so the visible effect of a call is List.get's
        // bounds check. An index of -1 or of items.size() throws IndexOutOfBoundsException, and a
        // non-Number argument fails the cast.
        switch (this.kind) {
            case 0:
                int index = ((Number)value).intValue();
                this.items.get(index);
                return null;
            case 1:
                index = ((Number)value).intValue();
                this.items.get(index);
                return null;
            case 2:
                index = ((Number)value).intValue();
                this.items.get(index);
                return null;
            case 3:
                index = ((Number)value).intValue();
                this.items.get(index);
                return null;
            case 4:
                index = ((Number)value).intValue();
                this.items.get(index);
                return null;
            case 5:
                index = ((Number)value).intValue();
                this.items.get(index);
                return null;
            case 6:
                index = ((Number)value).intValue();
                this.items.get(index);
                return null;
            case 7:
                index = ((Number)value).intValue();
                this.items.get(index);
                return null;
            case 8:
                index = ((Number)value).intValue();
                this.items.get(index);
                return null;
            case 9:
                index = ((Number)value).intValue();
                this.items.get(index);
                return null;
            default:
                // Kinds outside 0 to 9 land here and behave the same as the others.
                index = ((Number)value).intValue();
                this.items.get(index);
                return null;
        }
    }
}

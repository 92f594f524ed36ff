/*
 * Sorts FontItem values by title or by createdAt, depending on the mode fixed at construction,
 * with each comparison delegated to AppHelpers.compareNullable.
 */
package app.fonts;

import java.util.Comparator;

import app.util2.AppHelpers;

// Modes 0, 1 and 3 sort by name; mode 2 and the rest put the newest first.
public final class FontComparator implements Comparator {
    /**
     * Selects the sort key and direction, and never changes after construction.
     */
    public final int mode;

    public FontComparator(int i) {
        this.mode = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return AppHelpers.compareNullable(((FontItem) obj).title, ((FontItem) obj2).title);
            case 1:
                return AppHelpers.compareNullable(((FontItem) obj).title, ((FontItem) obj2).title);
            case 2:
                // The arguments are swapped here, so an item with createdAt 200 comes before one
                // with 100.
                return AppHelpers.compareNullable(((FontItem) obj2).createdAt, ((FontItem) obj).createdAt);
            case 3:
                return AppHelpers.compareNullable(((FontItem) obj).title, ((FontItem) obj2).title);
            default:
                return AppHelpers.compareNullable(((FontItem) obj2).createdAt, ((FontItem) obj).createdAt);
        }
    }
}

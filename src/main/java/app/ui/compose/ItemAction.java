/*
 * Three item actions in the fixed order SELECT, COPY, DOWNLOAD, exposed as a Kotlin EnumEntries
 * list built once from values().
 */
package app.ui.compose;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum ItemAction {
    SELECT,
    COPY,
    DOWNLOAD;

    private static final EnumEntries<ItemAction> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ItemAction> getEntries() {
        return entries;
    }
}

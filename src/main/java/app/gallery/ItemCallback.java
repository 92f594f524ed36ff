/*
 * Media type choice that maps each constant to MIME patterns for picking content: getMime gives
 * one pattern per type, and getMimes gives a list of patterns.
 */
package app.gallery;

import app.compose.util.AppUtils;
import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum ItemCallback {
    IMAGE,
    VIDEO,
    ALL;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries<ItemCallback> $ENTRIES = AppUtils.enumEntries(values());

    @NotNull
    public static EnumEntries<ItemCallback> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String[] getMimes() {
        switch (this) {
            case IMAGE:
                return new String[]{"image/*"};
            case VIDEO:
                return new String[]{"video/*"};
            case ALL:
                return new String[]{"image/*", "video/*"};
            default:
                throw new pe.k(0);
        }
    }

    @NotNull
    public final String getMime() {
        switch (this) {
            case IMAGE:
                return "image/*";
            case VIDEO:
                return "video/*";
            case ALL:
                // ALL uses the full wildcard as a single pattern, while getMimes lists image and
                // video separately.
                return "*/*";
            default:
                throw new pe.k(0);
        }
    }
}

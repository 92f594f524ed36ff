/*
 * Two media kinds, image and video; getEntries returns a list built once at class load by
 * AppUtils.enumEntries from values().
 */
package app.media.download;

import org.jetbrains.annotations.NotNull;

import app.compose.util.AppUtils;
import kotlin.enums.EnumEntries;

public enum MediaType2 {
    IMAGE,
    VIDEO;

    private static final EnumEntries entries = AppUtils.enumEntries(values());

    public static @NotNull EnumEntries getEntries() {
        return entries;
    }
}

/*
 * Lists four crop shapes and exposes them through one EnumEntries instance, built from values()
 * when the class initialises and returned by every getEntries call.
 */
package app.logo;

import app.compose.util.AppUtils;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum CropShape {
    CIRCLE,
    RECTANGLE,
    RECTANGLE_ROUNDED,
    DEF_RATIO;
    private static final EnumEntries<CropShape> ENTRIES = AppUtils.enumEntries(values());

    @NotNull
    public static EnumEntries<CropShape> getEntries() {
        return ENTRIES;
    }
}

/*
 * Six style-editing categories with cached entries; skipForColorsFonts is true for COLORS and
 * STROKE only, false for the other four.
 */
package textedit.ui;

import app.compose.util.AppUtils;
import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum StyleCategory {
    COLORS,
    STROKE,
    CANVAS,
    BORDER,
    SHADOW,
    SPACING;

    private static final EnumEntries entries = AppUtils.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    public final boolean skipForColorsFonts() {
        return this == COLORS || this == STROKE;
    }
}

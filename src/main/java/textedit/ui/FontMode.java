/*
 * Two font-source modes, with their constants wrapped once into a cached entries list that
 * getEntries returns.
 */
package textedit.ui;

import app.compose.util.AppUtils;
import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum FontMode {
    FONT,
    CUSTOMFONT;

    private static final EnumEntries entries = AppUtils.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}

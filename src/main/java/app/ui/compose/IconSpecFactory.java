/*
 * Builds a ColorState from a ColorPalette made with the given format and null, at 1.0f.
 */
package app.ui.compose;

import app.model.ColorPalette;

public final class IconSpecFactory {
    public static ColorState createSpec(int iconFormat) {
        return new ColorState(new ColorPalette(iconFormat, null), 1.0f);
    }
}

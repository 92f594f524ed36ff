package app.media.download;

import app.model.ColorPalette;
import app.model.Companion;

/**
 * Its getUri always returns null, because this class is none of the three uri-carrying subtypes.
 */
public final class DefaultMediaItem extends MediaItem {

    static {
        // touches the palette companion so ColorPalette is initialized with this class
        Companion companion = ColorPalette.Companion;
    }
}

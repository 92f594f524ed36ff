/*
 * Switch table from MediaSource ordinals to case numbers. It does not follow declaration order:
 * GALLERY, at ordinal 0, gets 5, while COLLECTIONS, at ordinal 1, gets 1.
 */
package app.media.download;

public abstract class MediaSourceSwitchMap {
    public static final int[] $SwitchMap$app$media$download$MediaSource;

    static {
        int[] is = new int[MediaSource.values().length];
        // Each assignment is guarded, so a NoSuchFieldError from a missing constant leaves its
        // slot at 0 and the other slots are still filled.
        try {
            is[MediaSource.COLLECTIONS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MediaSource.PEXELS_IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MediaSource.PEXELS_VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[MediaSource.UNSPLASH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[MediaSource.GALLERY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[MediaSource.COLORS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$media$download$MediaSource = is;
    }
}

package app.media.download;

import android.net.Uri;

/**
 * Base type for media entries; getUri reads the uri field of a ReadyMedia, UriInput or UriOutput
 * and returns null for any other subtype.
 */
public abstract class MediaItem {

    public final Uri getUri() {
        if (this instanceof ReadyMedia) {
            return ((ReadyMedia) this).uri;
        }
        if (this instanceof UriInput) {
            return ((UriInput) this).uri;
        }
        if (this instanceof UriOutput) {
            return ((UriOutput) this).uri;
        }
        return null;
    }
}

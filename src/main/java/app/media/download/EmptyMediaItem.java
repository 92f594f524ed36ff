/*
 * Stateless MediaItem with one shared instance; getUri always returns null for it.
 */
package app.media.download;

public final class EmptyMediaItem extends MediaItem {
    public static final EmptyMediaItem INSTANCE = new EmptyMediaItem();
}

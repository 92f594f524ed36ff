/*
 * Table indexed by ItemCallback ordinal that gives 1 for IMAGE, 2 for VIDEO and 3 for ALL, so a
 * switch can branch on small fixed numbers.
 */
package app.gallery;

/**
 * Ordinal lookup table for switches over {@link ItemCallback}.
 */
public abstract class MediaTypeSwitchMap {
    public static final int[] $SwitchMap$app$gallery$ItemCallback;

    static {
        int[] ordinals = new int[ItemCallback.values().length];
        // A missing constant leaves its slot at 0 instead of failing class initialization.
        try {
            ordinals[ItemCallback.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ItemCallback.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ItemCallback.ALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$gallery$ItemCallback = ordinals;
    }
}

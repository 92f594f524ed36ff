/*
 * Ordinal-indexed table with the same contents as MediaTypeSwitchMap: IMAGE maps to 1, VIDEO to 2
 * and ALL to 3, and any slot left unfilled stays 0.
 */
package app.gallery;

/**
 * Ordinal lookup table for switches over {@link ItemCallback}.
 */
public abstract class MediaTypeSwitchMapHolder {
    public static final int[] $SwitchMap$app$gallery$ItemCallback;

    static {
        int[] ordinals = new int[ItemCallback.values().length];
        // Each assignment is guarded on its own, so a NoSuchFieldError for one constant still lets
        // the others be filled.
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

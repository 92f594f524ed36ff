/*
 * Maps FontType ordinals to case numbers, OTF to 1 and TTF to 2; a catch skips any constant that
 * is absent at run time.
 */
package app.data.dao;

import app.font.FontType;

public abstract class FontTypeSwitchMap {
    public static final int[] $SwitchMap$app$font$FontType = new int[FontType.values().length];

    static {
        try {
            $SwitchMap$app$font$FontType[FontType.OTF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$font$FontType[FontType.TTF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}

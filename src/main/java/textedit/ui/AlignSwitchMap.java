/*
 * Builds two lookup tables that turn enum ordinals into small case numbers: Paint.Align maps to 1
 * through 3 and StyleCategory maps to 1 through 6. Switches elsewhere can then branch on a stable
 * int. Any slot that is not assigned stays 0.
 */
package textedit.ui;

import android.graphics.Paint;

public abstract class AlignSwitchMap {
    public static final int[] $SwitchMap$android$graphics$Paint$Align;
    public static final int[] $SwitchMap$textedit$TextEditTab;

    static {
        int[] iArr = new int[Paint.Align.values().length];
        try {
            // Each assignment has its own try, so a constant missing at runtime raises
            // NoSuchFieldError. That leaves only its own slot at 0 and still fills the others.
            iArr[Paint.Align.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Paint.Align.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Paint.Align.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$graphics$Paint$Align = iArr;
        // The array is sized by StyleCategory's constant count. COLORS through BORDER get 1
        // through 6; for example, SHADOW's slot holds 4.
        int[] tabArr = new int[StyleCategory.values().length];
        try {
            tabArr[StyleCategory.COLORS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            tabArr[StyleCategory.STROKE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            tabArr[StyleCategory.SPACING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            tabArr[StyleCategory.SHADOW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            tabArr[StyleCategory.CANVAS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            tabArr[StyleCategory.BORDER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$textedit$TextEditTab = tabArr;
    }
}

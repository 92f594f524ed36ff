/*
 * Immutable holder of four color values for the text editor, with value equality. equals compares
 * each pair of fields through ColorValues.colorEquals, hashCode folds all four into one int, and
 * toString formats each through ColorValues.colorString.
 */
package app.texteditor;

import s0.ColorValues;
import v.ComposeHelper;

/**
 * Colors used by the Text Editor.
 */
public final class TextEditorColors {

    /**
     * Each color is kept as the raw long given to the constructor, with no checking or conversion.
     */
    public final long closeButtonBackground;
    public final long applyButtonBackground;
    public final long configBackground;
    public final long textStylesBorder;

    public TextEditorColors(
            long closeButtonBackgroundColor,
            long applyButtonBackgroundColor,
            long configBackgroundColor,
            long textStylesBorderColor
    ) {
        this.closeButtonBackground = closeButtonBackgroundColor;
        this.applyButtonBackground = applyButtonBackgroundColor;
        this.configBackground = configBackgroundColor;
        this.textStylesBorder = textStylesBorderColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextEditorColors)) return false;
        TextEditorColors colors = (TextEditorColors) other;
        // Fields are checked in declaration order, and the first mismatch returns false.
        if (!ColorValues.colorEquals(closeButtonBackground, colors.closeButtonBackground)) return false;
        if (!ColorValues.colorEquals(applyButtonBackground, colors.applyButtonBackground)) return false;
        if (!ColorValues.colorEquals(configBackground, colors.configBackground)) return false;
        if (!ColorValues.colorEquals(textStylesBorder, colors.textStylesBorder)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the close-button hash times 31, then folds in the apply and config colors
        // through combineHash with 31 as the middle argument. The border hash is added last
        // without any further multiplication.
        int result = ComposeHelper.combineHash(
                ComposeHelper.combineHash(Long.hashCode(closeButtonBackground) * 31, 31, applyButtonBackground),
                31, configBackground);
        return Long.hashCode(textStylesBorder) + result;
    }

    @Override
    public final String toString() {
        // Each color is formatted before concatenation; the labels use the constructor parameter
        // names ending in Color, not the field names.
        String closeButtonBackgroundColor = ColorValues.colorString(closeButtonBackground);
        String applyButtonBackgroundColor = ColorValues.colorString(applyButtonBackground);
        String configBackgroundColor = ColorValues.colorString(configBackground);
        String textStylesBorderColor = ColorValues.colorString(textStylesBorder);

        return "TextEditorColors(" +
                "closeButtonBackgroundColor=" + closeButtonBackgroundColor +
                ", applyButtonBackgroundColor=" + applyButtonBackgroundColor +
                ", configBackgroundColor=" + configBackgroundColor +
                ", textStylesBorderColor=" + textStylesBorderColor +
                ")";
    }
}

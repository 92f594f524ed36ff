package app.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * A solid color ({@code toColor == null}) or a two-stop gradient from {@code color} to
 * {@code toColor}, both as ARGB ints. {@link #NONE} (no color, count 0) marks an unset color;
 * {@link #palettes} is the fixed set offered by the color pickers: the solid colors are the
 * selectable row, the gradients the other one.
 */
public final class ColorPalette {
    public static final Companion Companion = new Companion();

    /** No color at all: transparent, no second stop, count 0. */
    public static final ColorPalette NONE = new ColorPalette(0, null, 0, false);

    public static final ColorPalette DEFAULT = new ColorPalette(-1, null);
    public static final ColorPalette Default = DEFAULT;

    public static final List<ColorPalette> palettes = new ArrayList<>(Arrays.asList(
            DEFAULT,
            new ColorPalette(0xFF000000, null),
            new ColorPalette(0xFF9E9E9E, null),
            new ColorPalette(0xFFF44336, null),
            new ColorPalette(0xFFE91E63, null),
            new ColorPalette(0xFF9C27B0, null),
            new ColorPalette(0xFF673AB7, null),
            new ColorPalette(0xFF3F51B5, null),
            new ColorPalette(0xFF2196F3, null),
            new ColorPalette(0xFF03A9F4, null),
            new ColorPalette(0xFF00BCD4, null),
            new ColorPalette(0xFF009688, null),
            new ColorPalette(0xFF4CAF50, null),
            new ColorPalette(0xFF8BC34A, null),
            new ColorPalette(0xFFCDDC39, null),
            new ColorPalette(0xFFFFEB3B, null),
            new ColorPalette(0xFFFFC107, null),
            new ColorPalette(0xFFFF9800, null),
            new ColorPalette(0xFFFF5722, null),
            new ColorPalette(0xFF795548, null),
            new ColorPalette(0xFFFF512F, 0xFFDD2476),
            new ColorPalette(0xFF2193B0, 0xFF6DD5ED),
            new ColorPalette(0xFFEE9CA7, 0xFFFFDDE1),
            new ColorPalette(0xFF42275A, 0xFF734B6D),
            new ColorPalette(0xFF11998E, 0xFF38EF7D),
            new ColorPalette(0xFFFC4A1A, 0xFFF7B733),
            new ColorPalette(0xFF8E2DE2, 0xFF4A00E0),
            new ColorPalette(0xFF000000, 0xFF434343)
    ));

    public final int color;
    public final Integer toColor;
    /** How many color stops the palette has: 0 for {@link #NONE}, 1 solid, 2 gradient. */
    public final int count;
    private final boolean selectable;

    public ColorPalette(int color, Integer toColor) {
        this(color, toColor, toColor == null ? 1 : 2, toColor == null);
    }

    private ColorPalette(int color, Integer toColor, int count, boolean selectable) {
        this.color = color;
        this.toColor = toColor;
        this.count = count;
        this.selectable = selectable;
    }

    public int getArgb() {
        return color;
    }

    public boolean isGradient() {
        return toColor != null;
    }

    public boolean isSelectable() {
        return selectable;
    }

    /** The chooser row the palette is on: 0 for the selectable solid colors, 1 for the others. */
    public int getGroup() {
        return selectable ? 0 : 1;
    }

    /** The palette's place on its chooser row. */
    public int getIndex() {
        int index = 0;
        for (ColorPalette palette : palettes) {
            if (palette.equals(this)) {
                return index;
            }
            if (palette.selectable == selectable) {
                index++;
            }
        }
        return -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorPalette)) {
            return false;
        }
        ColorPalette other = (ColorPalette) obj;
        return color == other.color && Objects.equals(toColor, other.toColor) && count == other.count;
    }

    @Override
    public int hashCode() {
        return (color * 31 + (toColor == null ? 0 : toColor.hashCode())) * 31 + count;
    }

    @Override
    public String toString() {
        return "ColorPalette(color=" + color + ", toColor=" + toColor + ")";
    }
}

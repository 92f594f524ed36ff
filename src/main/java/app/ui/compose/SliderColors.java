/*
 * Immutable pair of colors, a main color and a tick color, stored as packed longs and compared
 * with ComposeHelper.colorEquals.
 */
package app.ui.compose;

import helpers.ComposeHelper;

public final class SliderColors {
    public final long mainColor;
    public final long tickColor;

    public SliderColors(long mainColor, long tickColor) {
        this.mainColor = mainColor;
        this.tickColor = tickColor;
    }

    @Override
    public final String toString() {
        // The text is labelled GoodSliderColors, and its five pieces are handed in order to a_2.l,
        // with both colors formatted by ComposeHelper.colorToString.
        return android.support.v4.media.session.a_2.l("GoodSliderColors(mainColor=", ComposeHelper.colorToString(this.mainColor), ", tickColor=",
                ComposeHelper.colorToString(this.tickColor), ")");
    }

    @Override
    public final int hashCode() {
        // Hashes the raw longs as 31 * hash(main) + hash(tick).
        int i = Long.hashCode(this.mainColor);
        return (i * 31) + Long.hashCode(this.tickColor);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SliderColors)) {
            return false;
        }
        SliderColors sliderColors = (SliderColors) other;
        if (!ComposeHelper.colorEquals(this.mainColor, sliderColors.mainColor)) {
            return false;
        }
        return ComposeHelper.colorEquals(this.tickColor, sliderColors.tickColor);
    }
}

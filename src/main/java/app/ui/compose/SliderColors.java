package app.ui.compose;

/**
 * Holds two packed color longs. equals and hashCode both use both fields.
 */
public final class SliderColors {
    public final long mainColor;
    public final long tickColor;

    public SliderColors(long mainColor, long tickColor) {
        this.mainColor = mainColor;
        this.tickColor = tickColor;
    }

    @Override
    public final String toString() {
        // The text form uses the name GoodSliderColors, not the class name.
        return android.support.v4.media.session.a_2.l("GoodSliderColors(mainColor=", s0.v_2.i(this.mainColor), ", tickColor=",
                s0.v_2.i(this.tickColor), ")");
    }

    @Override
    public final int hashCode() {
        int colorSeed = s0.v_2.j;
        int i = Long.hashCode(this.mainColor);
        // The hash is 31 * hash(main) + hash(tick), so swapping the two colors usually changes it.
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
        if (!s0.v_2.c(this.mainColor, sliderColors.mainColor)) {
            return false;
        }
        return s0.v_2.c(this.tickColor, sliderColors.tickColor);
    }
}

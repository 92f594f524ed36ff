package app.ui.compose;

public final class SliderStates {
    public final Y.g0_2 startValue;
    public final Y.g0_2 midValue;
    public final Y.g0_2 endValue;
    public final Y.g0_2 offsetX;
    public final Y.g0_2 offsetY;

    /**
     * Initial values are start 10, mid 30, end 60 and both offsets 0, all created with the same
     * Y.S.D argument.
     */
    public SliderStates() {
        Float startValue = 10.0f;
        Y.S hashCode = Y.S.D;
        this.startValue = Y.d_2.N(startValue, hashCode);
        this.midValue = Y.d_2.N(30.0f, hashCode);
        this.endValue = Y.d_2.N(60.0f, hashCode);
        Float offsetX = 0f;
        this.offsetX = Y.d_2.N(offsetX, hashCode);
        this.offsetY = Y.d_2.N(offsetX , hashCode);
    }
}

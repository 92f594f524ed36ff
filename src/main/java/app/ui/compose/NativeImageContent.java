/*
 * Captures the density, modifier, background and elevation of a
 * com.facebook.imagepipeline.nativecode.b_2.a call and replays it as a Function2 of a Composer and
 * a changed int.
 */
package app.ui.compose;

public final class NativeImageContent implements kotlin.jvm.functions.Function2 {
    public final float density;
    public final androidx.compose.ui.Modifier modifier;
    public final long background;
    public final float elevation;

    public NativeImageContent(float f, androidx.compose.ui.Modifier modifier2, long j, float f2, int i) {
        this.density = f;
        this.modifier = modifier2;
        this.background = j;
        this.elevation = f2;
        this.index = i;
    }

    /**
     * Despite the name, these are the incoming changed flags: invoke sets their lowest bit and
     * passes them through Y.d_2.a0.
     */
    public final int index;

    @Override
    public final Object invoke(Object obj, Object changed) {
        ((Number) changed).intValue();
        int intValue2 = Y.d_2.a0(index | 1);
        com.facebook.imagepipeline.nativecode.b_2.a(density, modifier, background, elevation, (androidx.compose.runtime.Composer) obj, intValue2);
        return pe.t_2.a;
    }
}

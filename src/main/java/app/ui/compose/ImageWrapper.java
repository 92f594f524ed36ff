/*
 * Stores a Modifier, a GridCells and two floats. When invoked with a Composer, it calls
 * com.bumptech.glide.c_2.k with them, the Composer, and the stored changed value with its low bit
 * set, run through Y.d_2.a0.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageWrapper implements Function2 {
    public final androidx.compose.ui.Modifier composer;
    public final androidx.compose.foundation.lazy.grid.GridCells model;
    public final float width;
    public final float height;
    public final int changed;

    public ImageWrapper(
            androidx.compose.ui.Modifier $composer,
            androidx.compose.foundation.lazy.grid.GridCells model,
            float width,
            float height, int $changed) {
        super();
        this.composer = $composer;
        this.model = model;
        this.width = width;
        this.height = height;
        this.changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Integer) flags).getClass();
        // The Integer flags argument is only cast, so changed 6 is sent into Y.d_2.a0 as 7.
        com.bumptech.glide.c_2.k(this.composer, this.model, this.width, this.height, composer, Y.d_2.a0(this.changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Returns the shared default ColorPalette and the GradientColorSerializer singleton that encodes
 * and decodes palettes.
 */
package app.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class Companion {
    @NotNull
    public final ColorPalette getDefaultPalette() {
        return ColorPalette.DEFAULT;
    }

    @NotNull
    public final KSerializer serializer() {
        return GradientColorSerializer.INSTANCE;
    }
}

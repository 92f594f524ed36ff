package app.model;

import org.jetbrains.annotations.NotNull;
import serialcore.KSerializer;

public final class Companion {
    @NotNull
    public final KSerializer serializer() {
        return GradientColorSerializer.INSTANCE;
    }
}

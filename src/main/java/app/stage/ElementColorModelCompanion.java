package app.stage;

import org.jetbrains.annotations.NotNull;

import Ye.KSerializer;

public final class ElementColorModelCompanion {
   @NotNull
   public final KSerializer serializer() {
      return ElementColorModelSerializer.INSTANCE;
   }
}

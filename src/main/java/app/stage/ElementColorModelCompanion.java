/*
 * Hands callers the single ElementColorModelSerializer instance for encoding and decoding
 * ElementColorModel.
 */
package app.stage;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class ElementColorModelCompanion {
   @NotNull
   public final KSerializer serializer() {
      return ElementColorModelSerializer.INSTANCE;
   }
}

/*
 * kotlinx.serialization serializer for ElementColorModel with three elements: a required int
 * color, a nullable int toColor and a float opacity. The static block builds the descriptor once.
 * Both serialize and deserialize address elements by index 0, 1 and 2, so those indices must match
 * the order of the addElement calls and of childSerializers.
 */
package app.stage;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.UnknownFieldException;

public final class ElementColorModelSerializer implements GeneratedSerializer<ElementColorModel> {
   public static final ElementColorModelSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // The order follows the descriptor indices: color, nullable toColor, opacity.
      return new KSerializer[]{
      IntSerializer.INSTANCE,
      BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
      FloatSerializer.INSTANCE
      }
      ;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final KSerializer<?>[] typeParametersSerializers() {
      return new KSerializer[0];
   }

   /** Writes color, then toColor and opacity unless they hold their defaults (null, 1). */
   @Override
   public final void serialize(Encoder encoder, ElementColorModel value) {
      CompositeEncoder output = encoder.beginStructure(descriptor);
      output.encodeIntElement(descriptor, 0, value.getColor());
      // A null toColor is left out unless the format asks for defaults. A toColor of 5, for
      // example, is always written.
      if (output.shouldEncodeElementDefault(descriptor, 1) || value.getToColor() != null) {
         output.encodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, value.getToColor());
      }
      // Float.compare treats exactly 1.0 as the default. An opacity of 0.5 is written, 1.0 is left
      // out, and NaN compares unequal to 1.0, so it is written.
      if (output.shouldEncodeElementDefault(descriptor, 2) || Float.compare(value.getOpacity(), 1.0F) != 0) {
         output.encodeFloatElement(descriptor, 2, value.getOpacity());
      }
      output.endStructure(descriptor);
   }

   /** Reads the elements in any order; color is required, the others take their defaults. */
   @Override
   public final ElementColorModel deserialize(Decoder decoder) {
      CompositeDecoder input = decoder.beginStructure(descriptor);
      int color = 0;
      Integer toColor = null;
      float opacity = 1.0F;
      boolean hasColor = false;
      // Reads until DECODE_DONE. Elements that are missing keep their starting values of null and
      // 1.0, and a repeated index overwrites the earlier value.
      while (true) {
         int index = input.decodeElementIndex(descriptor);
         if (index == CompositeDecoder.DECODE_DONE) {
            break;
         } else if (index == 0) {
            color = input.decodeIntElement(descriptor, 0);
            hasColor = true;
         } else if (index == 1) {
            // The current toColor is passed in as the previous value. That only matters when index
            // 1 appears twice.
            toColor = (Integer) input.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, toColor);
         } else if (index == 2) {
            opacity = input.decodeFloatElement(descriptor, 2);
         } else {
            throw new UnknownFieldException(index);
         }
      }
      input.endStructure(descriptor);
      // Only color is checked, because the other two have defaults. An input holding just opacity
      // fails here.
      if (!hasColor) {
         throw new kotlinx.serialization.MissingFieldException("color", descriptor.getSerialName());
      }
      return new ElementColorModel(color, toColor, opacity);
   }

   static {
      ElementColorModelSerializer serializer = new ElementColorModelSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.garlero.engine.scene.ElementColorModel", serializer, 3);
      // The second argument marks an element as optional. color is required, while toColor and
      // opacity may be absent.
      builder.addElement("color", false);
      builder.addElement("toColor", true);
      builder.addElement("opacity", true);
      descriptor = builder;
   }
}

/*
 * Converts a ColorPalette to and from a two-element kotlinx.serialization structure: a required
 * "color" string and an optional, nullable "toColor" string, both hex colours. One static
 * descriptor describing both elements is shared by serialize, deserialize and getDescriptor.
 * Colours are written by toHex and parsed back with Android's Color.parseColor.
 */
package app.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class GradientColorSerializer implements GeneratedSerializer<ColorPalette> {
    public static final GradientColorSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        GradientColorSerializer serializer = new GradientColorSerializer();
        INSTANCE = serializer;
        // The serial name given here is the one reported in errors such as MissingFieldException.
        // The element count 2 must match the two addElement calls.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.garlero.engine.model.GradientColor", serializer, 2);
        pluginGeneratedSerialDescriptor.addElement("color", false);
        // "toColor" is optional
        pluginGeneratedSerialDescriptor.addElement("toColor", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order matches the descriptor: a plain string for "color" and a nullable string for
        // "toColor".
        return new KSerializer[] { stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer) };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    /** Colours are written as "#AARRGGBB"; toColor only when the palette is a gradient. */
    @Override
    public final void serialize(Encoder encoder, ColorPalette value) {
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, toHex(value.color));
        // toColor is written when it is present, or when the format asks for defaults; in that
        // second case a null toColor is written as an explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.toColor != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.toColor == null ? null : toHex(value.toColor));
        }
        output.endStructure(descriptor);
    }

    @Override
    public final ColorPalette deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String color = null;
        String toColor = null;
        while (true) {
            int index = input.decodeElementIndex(descriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            } else if (index == 0) {
                color = input.decodeStringElement(descriptor, 0);
            } else if (index == 1) {
                // A repeated key simply replaces the earlier value.
                toColor = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, toColor);
            } else {
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // A missing "color" throws, while a missing "toColor" just leaves the palette without a
        // second colour.
        if (color == null) {
            throw new MissingFieldException("color", descriptor.getSerialName());
        }
        // parseColor reverses toHex: 0xFF0000FF is written as "#FF0000FF" and read back as the
        // same int. Malformed text throws IllegalArgumentException.
        return new ColorPalette(android.graphics.Color.parseColor(color), toColor == null ? null : android.graphics.Color.parseColor(toColor));
    }

    private static String toHex(int argb) {
        // %08X prints the int as eight unsigned hex digits, so negative ARGB values come out
        // whole; for example, -1 becomes "#FFFFFFFF".
        return String.format("#%08X", argb);
    }
}

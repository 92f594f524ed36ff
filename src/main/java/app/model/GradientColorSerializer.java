package app.model;

import serialbuiltins.BuiltinSerializersKt;
import serialcore.KSerializer;
import serialdescriptors.SerialDescriptor;
import serialinternal.GeneratedSerializer;
import serialinternal.PluginGeneratedSerialDescriptor;
import serialinternal.StringSerializer;

/**
 * Describes a record with two fields: "color", a required string, and "toColor", a nullable
 * string.
 */
public final class GradientColorSerializer implements GeneratedSerializer {
    public static final GradientColorSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        GradientColorSerializer serializer = new GradientColorSerializer();
        INSTANCE = serializer;
        // The element count of 2 must match the two addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.garlero.engine.model.GradientColor", serializer, 2);
        pluginGeneratedSerialDescriptor.addElement("color", false);
        // "toColor" is optional
        pluginGeneratedSerialDescriptor.addElement("toColor", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries follow the addElement order. Index 0 is color and index 1 is toColor, and only
        // toColor is nullable.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[] { stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer) };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}

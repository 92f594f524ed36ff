package app.stage;

import Ye.KSerializer;

import bf.GeneratedSerializer;

import bf.PluginGeneratedSerialDescriptor;

import bf.IntSerializer;

import bf.FloatSerializer;

import af.SerialDescriptor;

import app.ui.util4.UiHelpers;

public final class ElementColorModelSerializer implements GeneratedSerializer {
   public static final ElementColorModelSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // The order must match the descriptor's elements: color, nullable toColor, then opacity.
      return new KSerializer[]{
      IntSerializer.INSTANCE,
      UiHelpers.nullable(IntSerializer.INSTANCE),
      FloatSerializer.INSTANCE
      }
      ;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      ElementColorModelSerializer serializer = new ElementColorModelSerializer();
      INSTANCE = serializer;
      // The element count 3 must equal the number of addElement calls below.
      PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.garlero.engine.scene.ElementColorModel", serializer, 3);
      builder.addElement("color", false);
      // Only color is required; toColor and opacity may be absent from the input.
      builder.addElement("toColor", true);
      builder.addElement("opacity", true);
      descriptor = builder;
   }
}

/*
 * Maps each GeneratedMessageLite.MethodToInvoke constant to a case number from 1 to 7 through its
 * ordinal, filled once when the class loads.
 */
package app.fonts;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

// Ordinal lookup for switches over GeneratedMessageLite.MethodToInvoke; constants missing at runtime are skipped.
public abstract class ProtoEnumMap {
    /**
     * Sized from values() at runtime, so every ordinal present indexes in range; slots never set
     * stay 0.
     */
    public static final int[] METHOD_ORDINALS = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Each store has its own try, so a NoSuchFieldError on one constant leaves that slot at 0
        // while the rest are still filled.
        try {
            // For example, the slot at NEW_MUTABLE_INSTANCE's ordinal holds 1.
            METHOD_ORDINALS[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_ORDINALS[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_ORDINALS[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_ORDINALS[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_ORDINALS[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_ORDINALS[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_ORDINALS[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}

package app.fonts;

// Ordinal lookup for switches over i9.v_2; constants missing at runtime are skipped.
public abstract class ProtoEnumMap {
    /**
     * Sized to the runtime enum, so every ordinal is in range. Ordinals with no mapped constant
     * stay 0.
     */
    public static final int[] METHOD_ORDINALS = new int[i9.v_2.values().length];

    static {
        // Each constant has its own try, so one missing constant leaves the other entries set.
        try {
            METHOD_ORDINALS[i9.v_2.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_ORDINALS[i9.v_2.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_ORDINALS[i9.v_2.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_ORDINALS[i9.v_2.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_ORDINALS[i9.v_2.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_ORDINALS[i9.v_2.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_ORDINALS[i9.v_2.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}

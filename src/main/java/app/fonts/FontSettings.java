package app.fonts;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.Parser;

import java.io.InputStream;

/**
 * The custom font settings message (customfontsettings.pb): one int32 field, nextFontId (1).
 * It runs on protobuf-lite as the data store library ships it.
 */
public final class FontSettings extends GeneratedMessageLite<FontSettings, FontSettingsBuilder> {
    public static final FontSettings defaultInstance;
    public static volatile Parser<FontSettings> parser;

    static {
        // The default is frozen and registered by registerDefaultInstance before it is published
        // in defaultInstance.
        FontSettings fs2 = new FontSettings();
        GeneratedMessageLite.registerDefaultInstance(FontSettings.class, fs2);
        defaultInstance = fs2;
    }

    /** Field 1; read and written by the schema through its name. */
    private int nextFontId_;

    // Parses a message from the stream; an empty stream gives the default values.
    public static FontSettings parseFrom(InputStream input) throws InvalidProtocolBufferException {
        // Parsing fills a new instance, not defaultInstance itself, and fails with
        // InvalidProtocolBufferException on malformed input.
        return GeneratedMessageLite.parseFrom(defaultInstance, input);
    }

    public int getNextFontId() {
        return nextFontId_;
    }

    @Override // GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FontSettings();
            case NEW_BUILDER:
                return new FontSettingsBuilder();
            case BUILD_MESSAGE_INFO:
                // Names the one field the schema reads, nextFontId_ (field 1, int32).
                return newMessageInfo(defaultInstance, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", new Object[]{"nextFontId_"});
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                {
                    // Double-checked init on the volatile field. At most one parser is stored,
                    // even under concurrent calls.
                    Parser<FontSettings> result = parser;
                    if (result == null) {
                        synchronized (FontSettings.class) {
                            result = parser;
                            if (result == null) {
                                result = new DefaultInstanceBasedParser<FontSettings>(defaultInstance);
                                parser = result;
                            }
                        }
                    }
                    return result;
                }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always 1: the message has no required fields.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing to store while the state is fixed at 1.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public FontSettings() {
    }
}

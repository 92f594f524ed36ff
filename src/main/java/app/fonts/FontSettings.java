package app.fonts;

import F1.b0_2;

import i9.B_2;
import i9.X_2;
import i9.Y_2;
import i9.Z_2;
import i9.c0_2;

import java.io.IOException;
import java.io.InputStream;

public final class FontSettings extends i9.w_2 {
    public static final FontSettings defaultInstance;
    public static volatile i9.u_2 parser;

    static {
        // The default is frozen with h() and registered in i9.w_2.d before it is published in
        // defaultInstance.
        FontSettings fs2 = new FontSettings();
        fs2.h();
        i9.w_2.d.put(FontSettings.class, fs2);
        defaultInstance = fs2;
    }

    // Parses a message from the stream; a null stream is read as empty input.
    public static FontSettings parseFrom(InputStream input) {
        try {
            i9.w_2 fs2 = defaultInstance;
            b0_2 codedInput;
            if (input == null) {
                byte[] empty = i9.z_2.b;
                int length = empty.length;
                i9.h_2 arrayInput = new i9.h_2(empty, 0, length, false);
                codedInput = arrayInput;
                try {
                    // A B_2 while setting up the empty input becomes IllegalArgumentException, not
                    // a parse error.
                    arrayInput.i(length);
                } catch (B_2 e) {
                    throw new IllegalArgumentException(e);
                }
            } else {
                codedInput = new i9.i(input);
            }
            i9.m_2 registry = i9.m_2.a();
            // Parsing fills the instance returned by i(), not defaultInstance itself.
            i9.w_2 messageBuilder = fs2.i();
            try {
                Z_2 schema = X_2.c.a(messageBuilder.getClass());
                // Reuses the reader already held by codedInput; only when there is none is a new
                // one wrapped around it.
                P.m_2 reader = (P.m_2) codedInput.r;
                schema.i(messageBuilder, reader == null ? new P.m_2(codedInput, (byte) 0) : reader, registry);
                schema.b(messageBuilder);
            } catch (B_2 e) {
                // A B_2 with g set is rewrapped in a new B_2 with the old one as cause. Any other
                // B_2 is rethrown unchanged.
                throw e.g ? new B_2(e.getMessage(), e) : e;
            } catch (i9.b0_2 e) {
                throw new B_2(e.getMessage());
            } catch (IOException e2) {
                // A wrapped B_2 surfaces as that B_2. Other IOExceptions become B_2, and other
                // runtime exceptions pass through.
                if (e2.getCause() instanceof B_2) {
                    throw (B_2) e2.getCause();
                }
                throw new B_2(e2.getMessage(), e2);
            } catch (RuntimeException e5) {
                if (e5.getCause() instanceof B_2) {
                    throw (B_2) e5.getCause();
                }
                throw e5;
            }
            // 1 means initialized and 0 means not. Any other value is computed by the schema and
            // then memoized.
            byte initializedState = (Byte) messageBuilder.d(i9.v_2.GET_MEMOIZED_IS_INITIALIZED);
            boolean initialized = true;
            if (initializedState != 1) {
                if (initializedState == 0) {
                    initialized = false;
                } else {
                    initialized = X_2.c.a(messageBuilder.getClass()).c(messageBuilder);
                    messageBuilder.d(i9.v_2.SET_MEMOIZED_IS_INITIALIZED);
                }
            }
            if (!initialized) {
                // Parsing fails with B_2 when the message is not initialized.
                Throwable missing = new i9.b0_2("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
                throw new B_2(missing.getMessage());
            }
            return (FontSettings) messageBuilder;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves undeclared and unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override // i9.w_2
    public final Object d(i9.v_2 method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FontSettings();
            case NEW_BUILDER:
                return new FontSettingsBuilder();
            case BUILD_MESSAGE_INFO:
                // Names the one field the schema reads, nextFontId_.
                return new Y_2(new Object[]{"nextFontId_"});
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                {
                    // Double-checked init on the volatile field. At most one parser is stored,
                    // even under concurrent calls.
                    i9.u_2 result = parser;
                    if (result == null) {
                        synchronized (FontSettings.class) {
                            result = parser;
                            if (result == null) {
                                result = new i9.u_2();
                                parser = result;
                            }
                        }
                    }
                    return result;
                }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always 1, so parseFrom never runs the schema's initialized check for this class.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing to store while the state is fixed at 1.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public FontSettings() {
        this.a = 0;
        this.b = -1;
        this.c = c0_2.f;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as is. The return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}

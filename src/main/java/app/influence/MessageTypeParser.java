/*
 * Turns a nullable string into a MessageType by asking each constant's equalsName, and falls back
 * to NOTIFICATION.
 */
package app.influence;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MessageTypeParser {
    private MessageTypeParser() {}

    public MessageTypeParser(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Checks constants from the last to the first, so if several accept the same string, the one
     * declared latest wins. A null input or no match returns NOTIFICATION.
     */
    @NotNull
    public final MessageType fromString(@Nullable String type) {
        MessageType result = null;
        if (type != null) {
            MessageType[] values = MessageType.values();
            int index = values.length - 1;
            if (index >= 0) {
                while (true) {
                    int i = index - 1;
                    MessageType messageType = values[index];
                    if (messageType.equalsName(type)) {
                        result = messageType;
                        break;
                    }
                    // Stops once index 0 has been checked.
                    if (i < 0) {
                        break;
                    }
                    index = i;
                }
            }
            if (result != null) {
                return result;
            }
        }
        return MessageType.NOTIFICATION;
    }
}

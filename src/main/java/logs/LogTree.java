package logs;

import android.util.Log;

import app.logging.Logging;

/**
 * A log tree. The static log forwards the messages to every tree in Logging.loggers; none is there
 * until one is added, so by default nothing is written.
 */
public class LogTree {
    public LogTree() {
    }

    /**
     * The int argument is unused; both constructors do nothing.
     */
    public LogTree(int i) {
    }

    /// Writes the messages, separated by spaces, to the Android log at debug level.
    public void write(Object... messages) {
        StringBuilder text = new StringBuilder();
        for (Object message : messages) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(message);
        }
        Log.d("Logging", text.toString());
    }

    public static void log(Object... messages) {
        for (LogTree tree : Logging.loggers) {
            tree.write(messages);
        }
    }
}

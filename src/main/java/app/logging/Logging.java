package app.logging;

import logs.LogTree;
import java.util.ArrayList;

public abstract class Logging {
    public static volatile LogTree[] loggers;

    public static final LogTree logger;

    static {
        LogTree[] noLoggers = new LogTree[0];
        // The created list and thread-local are not kept.
        new ArrayList<>();
        // Starts with no loggers. The field is volatile, so a replaced array is seen by all
        // threads.
        loggers = noLoggers;
        LogTree tree = new LogTree(1);
        new ThreadLocal<>();
        logger = tree;
    }

    // Forwards the messages to LogTree.
    public static void log(Object... messages) {
        LogTree.log(messages);
    }
}

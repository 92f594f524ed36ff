/*
 * Holds a shared set of LibraryVersion entries, with an optional process-wide instance kept in a
 * volatile field.
 */
package app.libversion;

import java.util.HashSet;

public final class VersionRegistry {
    public static volatile VersionRegistry INSTANCE;
    public final HashSet<LibraryVersion> libraries;

    public VersionRegistry(int kind) {
        // Both branches create the same empty set, so kind does not affect the result.
        switch (kind) {
            case 1:
                libraries = new HashSet<>();
                return;
            default:
                libraries = new HashSet<>();
                return;
        }
    }
}

package app.libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionList  {
    
    public final String versionString;
    public final VersionRegistry registry;

    /**
     LibraryVersionList constructor
     @param libraries Libraries to which the versions belong.
     @param registry Registry whose current versions are appended.
    */
    public LibraryVersionList(Set<LibraryVersion> libraries, VersionRegistry registry) {
        // Constructor libraries are formatted once here. Registry contents are read again on every
        // getVersionInfo call.
        this.versionString = formatVersions(libraries);
        this.registry = registry;
    }

    /**
     * Joins entries as "name/version" separated by single spaces, in set iteration order. For
     * example, {a/1, b/2} gives "a/1 b/2", and an empty set gives "".
     */
    public static String formatVersions(Set<LibraryVersion> libraries) {
        StringBuilder stringBuilder = new StringBuilder();

        Iterator<LibraryVersion> iterator = libraries.iterator();
        while (iterator.hasNext()) {
            LibraryVersion library = iterator.next();
            stringBuilder.append(library.libraryName);
            stringBuilder.append('/');
            stringBuilder.append(library.version);
            // The separator goes only between entries, never after the last one.
            if (iterator.hasNext()) {
                stringBuilder.append(' ');
            }
        }
        return stringBuilder.toString();
    }

    /**
    * Return the space-separated library versions provided, followed by
    * the versions currently held by the registry.
    * @return The version string
    */
    public final String getVersionInfo() {
        Set<LibraryVersion> latest;
        synchronized (registry.libraries) {
            latest = Collections.unmodifiableSet(registry.libraries);
        }
        // With an empty registry the fixed list is returned alone, without the space appended
        // below.
        if(latest.isEmpty()) {
            return versionString;
        }

        StringBuilder builder = new StringBuilder().append(versionString).append(' ');
        Set<LibraryVersion> current;
        synchronized (registry.libraries) {
            current = Collections.unmodifiableSet(registry.libraries);
        }
        return builder.append(formatVersions(current)).toString();
    }


}

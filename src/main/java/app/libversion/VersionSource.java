package app.libversion;

import android.content.Context;

/**
 * Supplies one library's version string, looked up through the given context.
 */
public interface VersionSource {
    /**
     * Returns the library's version string.
     * @param context Context used to look up the version
     * @return Version string
     */
    String getVersion(Context context);
}

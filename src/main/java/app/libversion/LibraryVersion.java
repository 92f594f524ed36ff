/*
 * Value pair of a library name and its version string. It is compared and hashed by both fields
 * and is used as a set element in VersionRegistry.
 */
package app.libversion;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only the version is checked here; a null one fails at construction with the message Null
        // version.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) o;
            return this.libraryName.equals(other.libraryName) && this.version.equals(other.version);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both fields feed the hash, as in equals, so equal pairs always hash alike.
        int h = (libraryName.hashCode() ^ 0xf4243) * 1000003;
        return version.hashCode() ^ h;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.session.a_2.o(new StringBuilder("LibraryVersion{libraryName=").append(libraryName)
                .append(", version="), version, "}");
    }
}

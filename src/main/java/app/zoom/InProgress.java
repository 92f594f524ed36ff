/*
 * A ProgressState holding a float progress, with equality and hashing based on that float alone.
 */
package app.zoom;

public final class InProgress extends ProgressState {
    public final float progress;

    public InProgress(float progress) {
        this.progress = progress;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InProgress)) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f, which matches
        // Float.hashCode below.
        return Float.compare(this.progress, ((InProgress) obj).progress) == 0;
    }

    public int hashCode() {
        return Float.hashCode(this.progress);
    }

    public String toString() {
        return "InProgress(progress=" + this.progress + ")";
    }
}

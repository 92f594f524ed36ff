/*
 * Immutable width-and-height pair with a few preset sizes. Equality and hashing use both fields,
 * so two instances with the same dimensions compare equal.
 */
package app.model;

import app.support.BuildHelpers;

public final class Resolution {
    public static final Resolution LANDSCAPE_FHD = new Resolution(1920, 1080);
    public static final Resolution PORTRAIT_1024_1280 = new Resolution(1024, 1280);
    public static final Resolution PORTRAIT_FHD = new Resolution(1080, 1920);
    public static final Resolution SQUARE_1600 = new Resolution(1600, 1600);
    public final int height;
    public final int width;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Resolution)) {
            return false;
        }
        Resolution resolution = (Resolution) obj;
        return this.width == resolution.width && this.height == resolution.height;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * width + height. LANDSCAPE_FHD gives 31 * 1920 + 1080 = 60600, while
        // PORTRAIT_FHD gives 31 * 1080 + 1920 = 35400, so swapped sides hash differently.
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Resolution(w=");
        sb.append(this.width);
        sb.append(", h=");
        return BuildHelpers.finishWithNumber(sb, this.height, ")");
    }
}

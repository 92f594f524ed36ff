/*
 * Supplies one shared icon spec whose label is a closed path string, forwarding every argument
 * unchanged.
 */
package app.collage;

import app.geometry.Line;
import app.ui.graphics.RefreshSegment;

public final class SparkIcon extends IconSpec {
    /**
     * Mask 28 replaces the null tint with the first segment, keeps selected false and turns alpha
     * 0.0 into 0.5. The path label is kept.
     */
    public static final SparkIcon INSTANCE = new SparkIcon(
            new Line(10.0F, 10.0F, 20.0F, 0),
            "M113.139 0C116.155 24.5246 135.477 43.847 160 46.8614C144.791 66.3355 144.791 93.662 160 113.137V113.139C135.475 116.155 116.153 135.477 113.139 160C93.6645 144.791 66.338 144.791 46.8627 160H46.8614C43.8465 135.475 24.5228 116.153 0 113.139C15.2095 93.6645 15.2095 66.338 0 46.8628V46.8614C24.5246 43.8465 43.847 24.5228 46.8614 0C66.3355 15.2095 93.662 15.2095 113.137 0H113.139Z",
            null, false, 0.0F, 28);

    public SparkIcon(Line size, String label, RefreshSegment tint, boolean selected, float alpha, int defaults) {
        super(size, label, tint, selected, alpha, defaults);
    }
}

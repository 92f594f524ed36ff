/*
 * Supplies one shared icon spec whose label is a closed path string. Its mask, 28, sets the tint
 * to the first segment, selected to false and alpha to 0.5.
 */
package app.collage;

import app.geometry.Line;
import app.ui.graphics.RefreshSegment;

public final class CircleIcon extends IconSpec {
    public static final CircleIcon INSTANCE = new CircleIcon(new Line(10.0F, 10.0F, 20.0F, 0), "M188 94C188 145.915 145.915 188 94 188C42.0852 188 0 145.915 0 94C0 42.0852 42.0852 0 94 0C145.915 0 188 42.0852 188 94Z", null, false, 0.0F, 28);

    public CircleIcon(Line size, String label, RefreshSegment tint, boolean selected, float alpha, int defaults) {
        super(size, label, tint, selected, alpha, defaults);
    }
}

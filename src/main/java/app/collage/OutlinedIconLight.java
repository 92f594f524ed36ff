/*
 * Supplies one shared unselected spec tinted with the second segment at alpha 0.3. Mask 10 only
 * empties the label and forces selected false.
 */
package app.collage;

import app.geometry.Line;
import app.ui.graphics.RefreshSegment;

public final class OutlinedIconLight extends IconSpec {
    public static final OutlinedIconLight INSTANCE = new OutlinedIconLight(new Line(10.0F, 20.0F, 10.0F, 0), null, ElementFactory.segmentSecond, false, 0.3F, 10);

    public OutlinedIconLight(Line size, String label, RefreshSegment tint, boolean selected, float alpha, int defaults) {
        super(size, label, tint, selected, alpha, defaults);
    }
}

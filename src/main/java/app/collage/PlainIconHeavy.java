/*
 * Supplies one shared unselected spec tinted with the first segment at alpha 0.7. Mask 10 only
 * empties the label and forces selected false.
 */
package app.collage;

import app.geometry.Line;
import app.ui.graphics.RefreshSegment;

public final class PlainIconHeavy extends IconSpec {
    public static final PlainIconHeavy INSTANCE = new PlainIconHeavy(new Line(10.0F, 10.0F, 20.0F, 0), null, ElementFactory.segmentFirst, false, 0.7F, 10);

    public PlainIconHeavy(Line size, String label, RefreshSegment tint, boolean selected, float alpha, int defaults) {
        super(size, label, tint, selected, alpha, defaults);
    }
}

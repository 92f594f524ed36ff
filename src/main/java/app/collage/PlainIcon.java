/*
 * Supplies one shared unselected icon spec tinted with the first segment. Mask 26 empties the
 * label, forces selected false and turns alpha 0.0 into 0.5.
 */
package app.collage;

import app.geometry.Line;
import app.ui.graphics.RefreshSegment;

public final class PlainIcon extends IconSpec {
    public static final PlainIcon INSTANCE = new PlainIcon(new Line(10.0F, 10.0F, 20.0F, 0), null, ElementFactory.segmentFirst, false, 0.0F, 26);

    public PlainIcon(Line size, String label, RefreshSegment tint, boolean selected, float alpha, int defaults) {
        super(size, label, tint, selected, alpha, defaults);
    }
}

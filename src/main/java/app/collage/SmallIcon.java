/*
 * Supplies one shared selected icon spec with line values 25, 20, 10 and a third-segment tint.
 * Mask 18 empties the label and sets alpha to 0.5.
 */
package app.collage;

import app.geometry.Line;
import app.ui.graphics.RefreshSegment;

public final class SmallIcon extends IconSpec {
    public static final SmallIcon INSTANCE = new SmallIcon(new Line(25.0F, 20.0F, 10.0F, 0), null, ElementFactory.segmentThird, true, 0.0F, 18);

    public SmallIcon(Line size, String label, RefreshSegment tint, boolean selected, float alpha, int defaults) {
        super(size, label, tint, selected, alpha, defaults);
    }
}

/*
 * Supplies one shared selected paired spec with the samples and segments in reversed order and
 * alpha 0.3. Its constructor takes no mask and always passes 0.
 */
package app.collage;

import app.geometry.Line;
import app.ui.graphics.RefreshSegment;

public final class PairedIconSwapped extends RefreshableLine {
    public static final PairedIconSwapped INSTANCE = new PairedIconSwapped(Line.secondSample, ElementFactory.segmentSecond, Line.firstSample, ElementFactory.segmentFirst, true, 0.3F);

    public PairedIconSwapped(Line first, RefreshSegment firstSegment, Line second, RefreshSegment secondSegment, boolean selected, float alpha) {
        super(first, firstSegment, second, secondSegment, selected, alpha, 0);
    }
}

/*
 * Supplies one shared selected paired spec: the first sample with the first segment, then the
 * second sample with the second. It forwards every argument and mask 32 unchanged.
 */
package app.collage;

import app.geometry.Line;
import app.ui.graphics.RefreshSegment;

public final class PairedIconFilled extends RefreshableLine {
    public static final PairedIconFilled INSTANCE = new PairedIconFilled(Line.firstSample, ElementFactory.segmentFirst, Line.secondSample, ElementFactory.segmentSecond, true, 0.0F, 32);

    public PairedIconFilled(Line first, RefreshSegment firstSegment, Line second, RefreshSegment secondSegment, boolean selected, float alpha, int defaults) {
        super(first, firstSegment, second, secondSegment, selected, alpha, defaults);
    }
}

/*
 * Supplies one shared unselected paired spec: the first sample with the first segment, then the
 * second sample with the second. It forwards every argument and mask 48 unchanged.
 */
package app.collage;

import app.geometry.Line;
import app.ui.graphics.RefreshSegment;

public final class PairedIconOutlined extends RefreshableLine {
    public static final PairedIconOutlined INSTANCE = new PairedIconOutlined(Line.firstSample, ElementFactory.segmentFirst, Line.secondSample, ElementFactory.segmentSecond, false, 0.0F, 48);

    public PairedIconOutlined(Line first, RefreshSegment firstSegment, Line second, RefreshSegment secondSegment, boolean selected, float alpha, int defaults) {
        super(first, firstSegment, second, secondSegment, selected, alpha, defaults);
    }
}

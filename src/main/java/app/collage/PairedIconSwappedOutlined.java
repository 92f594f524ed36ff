/*
 * Supplies one shared unselected paired spec with the second sample and segment placed first and
 * alpha 0.7. It forwards these arguments and mask 16 to RefreshableLine unchanged.
 */
package app.collage;

import app.geometry.Line;
import app.ui.graphics.RefreshSegment;

public final class PairedIconSwappedOutlined extends RefreshableLine {
    public static final PairedIconSwappedOutlined INSTANCE = new PairedIconSwappedOutlined(Line.secondSample, ElementFactory.segmentSecond, Line.firstSample, ElementFactory.segmentFirst, false, 0.7F, 16);

    public PairedIconSwappedOutlined(Line first, RefreshSegment firstSegment, Line second, RefreshSegment secondSegment, boolean selected, float alpha, int defaults) {
        super(first, firstSegment, second, secondSegment, selected, alpha, defaults);
    }
}

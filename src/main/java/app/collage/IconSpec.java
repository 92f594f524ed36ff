/*
 * Holds the fields shared by every icon spec. Subclasses pass a bitmask that swaps chosen
 * arguments for defaults before the final fields are set.
 */
package app.collage;

import app.geometry.Line;
import app.ui.graphics.RefreshSegment;

public abstract class IconSpec {
    public final Line size;
    public final String label;
    public final RefreshSegment tint;
    public final boolean selected;
    public final float alpha;

    // Each set bit in defaults replaces the matching argument with its default value.
    public IconSpec(Line size, String label, RefreshSegment tint, boolean selected, float alpha, int defaults) {
        // For example, defaults 28 (4+8+16) gives segmentFirst, false and 0.5 but keeps the label.
        // Size is never replaced, and bit 1 has no effect here.
        RefreshSegment tintValue = (defaults & 4) != 0 ? ElementFactory.segmentFirst : tint;
        String labelValue = (defaults & 2) != 0 ? "" : label;
        boolean selectedValue = (defaults & 8) != 0 ? false : selected;
        float alphaValue = (defaults & 16) != 0 ? 0.5F : alpha;
        this.size = size;
        this.label = labelValue;
        this.tint = tintValue;
        this.selected = selectedValue;
        this.alpha = alphaValue;
    }
}

/*
 * Base for toggle specs with an empty label, a first-segment tint and alpha 0.4. Only selected
 * varies.
 */
package app.collage;

import app.geometry.Line;

public abstract class ToggleIcon extends IconSpec {
    public ToggleIcon(boolean selected) {
        super(Line.firstSample, null, ElementFactory.segmentFirst, selected, 0.4F, 2);
    }
}

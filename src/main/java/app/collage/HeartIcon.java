/*
 * Supplies one shared icon spec whose label is a closed path string, and forwards every argument
 * unchanged to IconSpec.
 */
package app.collage;

import app.geometry.Line;
import app.ui.graphics.RefreshSegment;

public final class HeartIcon extends IconSpec {
    /**
     * Mask 28 sets bits 4, 8 and 16, so the null tint becomes the first segment, selected stays
     * false and alpha becomes 0.5. The label is kept.
     */
    public static final HeartIcon INSTANCE = new HeartIcon(new Line(10.0F, 10.0F, 20.0F, 0), "M138.315 0.0146632C119.64 -0.394772 103.237 9.28222 94.0488 23.9457C84.8665 9.29847 68.4829 -0.379405 49.8333 0.0114149C22.0176 0.595411 0 23.1015 0 50.9204C0 101.065 64.5983 146.676 86.7199 160.83C91.2808 163.746 97.038 163.915 101.783 161.299C123.363 149.41 182.94 111.891 187.78 57.9147C190.462 28.0165 168.33 0.673702 138.318 0.0131259L138.315 0.0146632Z", null, false, 0.0F, 28);

    public HeartIcon(Line size, String label, RefreshSegment tint, boolean selected, float alpha, int defaults) {
        super(size, label, tint, selected, alpha, defaults);
    }
}

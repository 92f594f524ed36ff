/*
 * Builds the check-done slider appearance from a palette color, the tertiary accent and the border
 * accent. It also builds a check-done icon of size 28, colored with the primary accent at alpha
 * 0.12.
 */
package app.ui.compose2;

import app.ui.compose.ListItemAppearance;
import app.ui.compose.SliderAppearance;

import app.ui.media.ColorAccent;

import com.garlero.sidebyside.R;

public abstract class CheckDoneStyles {
    public static final SliderAppearance checkDoneStyle;
    public static final ListItemAppearance checkDoneIcon;

    static {
        long j = s0.V_2Kt.getE(androidx.compose.ui.graphics.Color.Companion);
        long j2 = ColorAccent.accentTertiary;
        long j3 = ColorAccent.accentBorder;
        // accentTertiary is passed as both the second and third argument, so those two parts
        // always share one color.
        checkDoneStyle = SliderAppearance.of(j, j2, j2, j3);
        int i = s0.V_2Kt.getJ(androidx.compose.ui.graphics.Color.Companion);
        long withAlpha = s0.V_2Kt.b(androidx.compose.ui.graphics.Color.Companion, 0.12f, ColorAccent.accentPrimary);
        checkDoneIcon = new ListItemAppearance(R.drawable.ic_check_done, 28, withAlpha);
    }
}

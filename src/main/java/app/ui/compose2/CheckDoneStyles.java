package app.ui.compose2;

import app.ui.compose.ListItemAppearance;
import app.ui.compose.SliderAppearance;

import app.ui.media.ColorAccent;

import com.garlero.sidebyside.R;

public abstract class CheckDoneStyles {
    public static final SliderAppearance checkDoneStyle;
    public static final ListItemAppearance checkDoneIcon;

    static {
        long j = s0.v_2.e;
        long j2 = ColorAccent.accentTertiary;
        long j3 = ColorAccent.accentBorder;
        androidx.compose.ui.graphics.Color color = new androidx.compose.ui.graphics.Color(j2);
        checkDoneStyle = new SliderAppearance(j, color, j2, j3);
        int i = s0.v_2.j;
        // accentPrimary at alpha 0.12, passed together with ic_check_done and the size 28.
        long withAlpha = s0.v_2.b(0.12f, ColorAccent.accentPrimary);
        checkDoneIcon = new ListItemAppearance(R.drawable.ic_check_done, 28, withAlpha);
    }
}

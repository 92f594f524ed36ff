package app.ui.compose2;

import X0.F_2;
import X0.r_2;
import X0.z_2;

import com.garlero.sidebyside.R;

public abstract class LatoFonts {
    public static final r_2 latoFontFamily;

    static {
        // The family has five faces. Only lato_italic passes 1 as the third argument; the others
        // pass 0.
        F_2[] fontArr = {i7.a_2.c(R.font.lato_regular, null, 0, 14), i7.a_2.c(R.font.lato_bold, z_2.G, 0, 12), i7.a_2.c(R.font.lato_thin, z_2.C, 0, 12), i7.a_2.c(R.font.lato_light, z_2.D, 0, 12), i7.a_2.c(R.font.lato_italic, z_2.E, 1, 8)};
        latoFontFamily = new r_2(qe.m_2.c(fontArr));
    }
}

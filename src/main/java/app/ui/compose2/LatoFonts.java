/*
 * Builds one FontFamily from five Lato font resources, each created by i7.a_2.c and collected by
 * qe.m_2.c. These are regular with no weight, bold, thin, light, and lato_italic at normal weight
 * with third argument 1. ScreenContent turns this family into the theme typography.
 */
package app.ui.compose2;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import com.garlero.sidebyside.R;

public abstract class LatoFonts {
    public static final FontFamily latoFontFamily;

    static {
        Font[] fontArr = {i7.a_2.c(R.font.lato_regular, null, 0, 14), i7.a_2.c(R.font.lato_bold, FontWeight.Companion.getBold(), 0, 12), i7.a_2.c(R.font.lato_thin, FontWeight.Companion.getThin(), 0, 12), i7.a_2.c(R.font.lato_light, FontWeight.Companion.getLight(), 0, 12), i7.a_2.c(R.font.lato_italic, FontWeight.Companion.getNormal(), 1, 8)};
        latoFontFamily = androidx.compose.ui.text.font.FontFamilyKt.FontFamily(qe.m_2.c(fontArr));
    }
}

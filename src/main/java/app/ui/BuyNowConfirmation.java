/*
 * Renders the buy_now_are_you_sure string from c4.e_2.K in bold at size d_2.x(17) as a
 * two-argument composable body. It keeps no state, so one shared INSTANCE is enough, and
 * BuyNowLambdas wraps it.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import V.v0_2;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import app.sidebyside.ui.d_2;

import pe.t_2;

import com.garlero.sidebyside.R;

public final class BuyNowConfirmation implements Function2 {
    public static final BuyNowConfirmation INSTANCE = new BuyNowConfirmation();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Composer composerImpl;
        // Skip when the changed flags report nothing to recompose
        if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Only the text, the d_2.x(17) size and the bold weight are set here; the other slots
            // get null, 0 or false, and the three trailing ints are constants.
            v0_2.b(c4.e_2.K(composer, R.string.buy_now_are_you_sure), null, 0L, d_2.x(17), null, FontWeight.Companion.getBold(), null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
        }
        return t_2.a;
    }
}

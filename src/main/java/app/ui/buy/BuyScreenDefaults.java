/*
 * Draws the buy screen. It reads the current activity and the billing view model, tracks the
 * tertiary product's trial state, and passes a gradient, four bonus text resources and a text
 * colour to PromoBuyNowComposables.showPromoBuyNow. BuyScreen is restartable: it skips its body
 * when no argument changed, and it registers BuyScreenLambda to call it again on recomposition.
 */
package app.ui.buy;

import android.app.Activity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import app.offer.PromoBuyNowComposables;
import app.offer.PromoBuyNowUIData;
import app.ui.compose.ProgressOrPurchaseLambda;
import app.util.ActivityLocal;
import billing.BillingViewModelKt;
import com.garlero.apphudbuy.CaltaliaBillingViewModel;
import com.garlero.sidebyside.R;
import java.util.Arrays;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import paywalls.TrialState;

public abstract class BuyScreenDefaults {
    /**
     * The screen gradient's colours (packed); only the first and last entries are read, as the
     * two ends of the gradient.
     */
    public static final List<Long> GRADIENT_STOPS;

    static {
        // Both packed colours are built once at class load. Arrays.asList makes the list
        // fixed-size, so stops cannot be added.
        Long[] colors = new Long[2];
        long firstColor = ColorKt.Color(16761380);
        colors[0] = firstColor;
        long secondColor = ColorKt.Color(4294951460L);
        colors[1] = secondColor;
        GRADIENT_STOPS = Arrays.asList(colors);
    }

    public static final void BuyScreen(Modifier modifier, Function0 onDismiss, Function0 onBuy, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-20259553);
        int dirty;
        // Each parameter has a three-bit slot in changed: modifier 0xe, onDismiss 0x70, onBuy
        // 0x380. A zero slot makes the composer compare the argument itself, recording 4, 0x20 or
        // 0x100 when it changed and 2, 16 or 0x80 when it did not.
        if((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if((changed & 0x70) == 0) {
            dirty |= (composerImpl.changedInstance(onDismiss) ? 0x20 : 16);
        }
        if((changed & 0x380) == 0) {
            dirty |= (composerImpl.changedInstance(onBuy) ? 0x100 : 0x80);
        }
        // 146 is 2 + 16 + 0x80, the value the slots hold when all three arguments compared
        // unchanged. The body is skipped only then, and only if the composer is currently
        // skipping.
        if((dirty & 731) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            Activity activity = (Activity)composerImpl.consume(ActivityLocal.ACTIVITY);
            CaltaliaBillingViewModel viewModel = BillingViewModelKt.billingViewModel(composerImpl);
            // Subscribes to the view model's tertiary product so that the screen recomposes when
            // it changes.
            State tertiaryProductState = SnapshotStateKt.collectAsState(viewModel.getTertiaryProduct(), null, composerImpl, 8, 1);
            Pair[] gradientPairs = new Pair[4];
            List<Long> stops = GRADIENT_STOPS;
            Long firstStop = stops.get(0);
            Long lastStop = stops.get(stops.size() - 1);
            // The background is painted with the last stop and padded for the system bars before
            // being passed on.
            Modifier backgroundModifier = WindowInsetsPadding_androidKt.systemBarsPadding(PromoBuyNowComposables.background(modifier, lastStop));
            TrialState trialState = (TrialState)tertiaryProductState.getValue();
            // These stops hold the first colour solid over the first 15 percent, blend to the last
            // colour by 45 percent, and hold the last colour to the end.
            gradientPairs[0] = new Pair(0.0f, firstStop);
            gradientPairs[1] = new Pair(0.15f, firstStop);
            gradientPairs[2] = new Pair(0.45f, lastStop);
            gradientPairs[3] = new Pair(1.0f, lastStop);
            Integer[] bonusTexts = {R.string.sidly_buy_now_bonus_1, R.string.sidly_buy_now_bonus_2,
                    R.string.sidly_buy_now_bonus_3, R.string.sidly_buy_now_bonus_4};
            long textColor = ColorKt.Color(0xFFFFFFFFL);
            PromoBuyNowUIData uiData = new PromoBuyNowUIData(gradientPairs, bonusTexts, textColor);
            // Shifting dirty left by 3 moves onBuy's slot from 0x380 to 0x1C00, the slot of
            // showPromoBuyNow's fourth parameter, where onBuy is passed; the other flag bits are
            // fixed.
            PromoBuyNowComposables.showPromoBuyNow(backgroundModifier, trialState, new ProgressOrPurchaseLambda(viewModel, activity, onDismiss, 1), onBuy, uiData, false, composerImpl, (dirty << 3 & 0x1C00) | 0x8040);
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        // A null scope means nothing read here can trigger a restart. Otherwise the lambda reruns
        // BuyScreen with the same arguments and the caller's flags.
        if(recomposeScope != null) {
            recomposeScope.updateScope(new BuyScreenLambda(modifier, onDismiss, onBuy, changed, 0));
        }
    }
}

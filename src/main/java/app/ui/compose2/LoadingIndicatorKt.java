package app.ui.compose2;

import Y.U0_2;
import Y.m_2;
import Y.p0_2;
import Y.q_2;

import app.buynow.promo.LoadingBlock;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.compose.LottieAnimationKt;
import com.airbnb.lottie.compose.LottieCompositionSpec;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;

public abstract class LoadingIndicatorKt {
    public static final void LoadingIndicator(m_2 composer, int i) {
        q_2 composerImpl = (q_2) composer;
        composerImpl.Y(1580089819);
        // The body is skipped when no flags are set (i == 0) and D() is true.
        if (i == 0 && composerImpl.D()) {
            composerImpl.Q();
        } else {
            // The composition comes from the asset anim/loading.json and is remembered, so it is
            // not reloaded on every recomposition.
            U0_2 rememberLottieComposition = RememberLottieCompositionKt.rememberLottieComposition(LottieCompositionSpec.Asset.box_impl(LottieCompositionSpec.Asset.constructor_impl("anim/loading.json")), null, null, null, null, null, composerImpl, 6, 62);
            l0.o_2 modifier = androidx.compose.foundation.layout.c_2.m(l0.l_2.g, 100);
            // Integer.MAX_VALUE iterations keep the animation looping. The composition value may
            // still be null while loading.
            LottieAnimationKt.LottieAnimation((LottieComposition) rememberLottieComposition.getValue(), modifier, false, false, null, 0.0f, Integer.MAX_VALUE, false, false, false, null, false, false, null, null, null, false, false, null, false, null, composerImpl, 1572920, 0, 0, 2097084);
        }
        // Registers a restart with the same flags so this function can recompose alone. u() may
        // return null, in which case nothing is registered.
        p0_2 currentScope = composerImpl.u();
        if (currentScope != null) {
            currentScope.d = new LoadingBlock(i, 2);
        }
    }
}

package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.buynow.promo.LoadingBlock;

public abstract class LoadingIndicatorKt {
    public static final void LoadingIndicator(Composer composer, int i) {
        Composer composerImpl = composer.startRestartGroup(1580089819);
        // The body is skipped when no flags are set (i == 0) and D() is true.
        if (i == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The composition comes from the asset anim/loading.json and is remembered, so it is
            // not reloaded on every recomposition.
            // 100 dp large; Integer.MAX_VALUE iterations keep the animation looping. The
            // composition value may still be null while loading.
            LoadingAnimation.lottie(composerImpl);
        }
        // Registers a restart with the same flags so this function can recompose alone. u() may
        // return null, in which case nothing is registered.
        ScopeUpdateScope currentScope = composerImpl.endRestartGroup();
        if (currentScope != null) {
            currentScope.updateScope(new LoadingBlock(i, 2));
        }
    }
}

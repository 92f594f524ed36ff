/*
 * Composable body for a paywall screen. It remembers a side effect built from the value of
 * AnalyticsTracker.remember and whether the current colors are light, reads the screen height in
 * dp, and remembers a boolean state that starts true. It then provides theme through
 * BillingStateHolder.LOCAL and renders a PaywallSurfaceLambda inside that provider. Every other
 * constructor value passes straight into that lambda.
 */
package app.billing.ui;

import Q.ColorSchemeLocal;

import D6.AnalyticsTracker;
import D6.a_2;

import android.content.res.Configuration;

import androidx.compose.material.Colors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.billing.BillingSource;
import bb.BillingStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * ScreenContent - Sets up a remembered side effect, the screen height,
 * a remembered state and the billing state before rendering
 * PaywallSurfaceContent.
 */
public final class ScreenContent implements Function2 {
   public final BillingSource theme;
   public final Function0 content;
   public final long color;
   public final String label;
   public final Modifier shape;
   public final MutableState state;
   public final Function2 body;
   public final long width;
   public final String title;

   public ScreenContent(BillingSource theme, Function0 content, long color, String label, Modifier shape, MutableState state, Function2 body, long width, String title) {
      this.theme = theme;
      this.content = content;
      this.color = color;
      this.label = label;
      this.shape = shape;
      this.state = state;
      this.body = body;
      this.width = width;
      this.title = title;
   }

   @Override
   public Object invoke(Object value, Object flags) {
      Composer composer = (Composer)value;
      // The body is skipped only when the flags masked with 11 equal 2 and the composer allows
      // skipping. Otherwise every step below runs again.
      if ((((Number)flags).intValue() & 11) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         a_2 factory = AnalyticsTracker.remember(composer);

         // Read the current color scheme
         Composer composerImpl = composer;
         boolean isLight = ((Colors) composerImpl.consume(ColorSchemeLocal.local)).isLight();

         // Remembered effect keyed on the factory and the color scheme
         composerImpl.startReplaceGroup(949761842);
         // The single | makes both changed() calls run on every pass. Each call reads and records
         // its key in the composer's slots, so short-circuiting would leave later slots out of
         // step.
         boolean changed = composerImpl.changed(factory) | composerImpl.changed(isLight);
         Object effect = composerImpl.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // A new SystemBarsAction is built only when the factory or the light flag changed, or
         // when nothing is stored yet. Otherwise the same object is reused across recompositions.
         if (changed || effect == empty) {
            effect = new SystemBarsAction(factory, isLight, 0);
            composerImpl.updateRememberedValue(effect);
         }

         Function0 effectAction = (Function0)effect;
         composerImpl.endReplaceGroup();
         // SideEffect runs the action after each composition of this body that is applied.
         EffectsKt.SideEffect(effectAction, composerImpl, 0);

         // Screen height in dp
         float screenHeight = ((Configuration)composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenHeightDp;

         // Remembered state, initially true
         composerImpl.startReplaceGroup(949770451);
         Object remembered = composerImpl.rememberedValue();
         // The state has no keys, so it is created on the first composition only. Values written
         // into it survive later recompositions.
         if (remembered == empty) {
            remembered = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(remembered);
         }

         MutableState visibleState = (MutableState)remembered;
         composerImpl.endReplaceGroup();

         // Provide the billing state to the content
         ProvidedValue billingState =
                 BillingStateHolder.LOCAL.provides(this.theme);
         // rememberComposableLambda keeps one lambda instance under this key and swaps in the new
         // PaywallSurfaceLambda on each pass. That way the current height, the visibility state
         // and the constructor values reach the content.
         ComposableLambda composableContent = ComposableLambdaKt.rememberComposableLambda(-1026974681, true, new PaywallSurfaceLambda(
                 this.content,
                 this.color,
                 screenHeight,
                 visibleState,
                 this.label,
                 this.shape,
                 this.state,
                 this.body,
                 this.width,
                 this.title
         ), composerImpl, 54);
         // Everything composed inside composableContent can read this.theme through
         // BillingStateHolder.LOCAL.
         CompositionLocalKt.CompositionLocalProvider(billingState, (Function2) composableContent, composerImpl, 56);
      }

      return Unit.INSTANCE;
   }
}

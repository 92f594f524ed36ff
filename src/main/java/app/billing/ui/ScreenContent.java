package app.billing.ui;

import Q.ColorScheme;
import Q.ColorSchemeLocal;

import D6.AnalyticsFactory;
import D6.AnalyticsTracker;

import Y.CompositionLocal;
import Y.Composer;
import Y.ComposerEmpty;
import Y.ComposerImpl;
import Y.ComposeUtils;
import Y.EmptyMarker;
import Y.MutableState;
import Y.ProvidedValue;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.billing.BillingSource;
import bb.BillingStateHolder;

import g0.ComposableLambda;
import g0.ComposableLambdaFactory;

import De.Function2;
import De.NoArgAction;

import l0.Modifier2;

import pe.Unit;

/**
 * ScreenContent - Sets up a remembered side effect, the screen height,
 * a remembered state and the billing state before rendering
 * PaywallSurfaceContent.
 */
public final class ScreenContent implements Function2 {
   /**
    * All fields pass unchanged to PaywallSurfaceContent, except theme, which becomes the
    * BillingStateHolder local value.
    */
   public final BillingSource theme;
   public final NoArgAction content;
   public final long color;
   public final String label;
   public final Modifier2 shape;
   public final MutableState state;
   public final Function2 body;
   public final long width;
   public final String title;

   public ScreenContent(BillingSource theme, NoArgAction content, long color, String label, Modifier2 shape, MutableState state, Function2 body, long width, String title) {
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
      ComposerImpl skipComposer;
      if ((((Number)flags).intValue() & 11) == 2 && (skipComposer = (ComposerImpl)composer).getSkipping()) {
         skipComposer.skipToGroupEnd();
      } else {
         AnalyticsFactory factory = AnalyticsTracker.remember(composer);

         // Read the current color scheme
         CompositionLocal colorSchemeLocal = ColorSchemeLocal.local;
         ComposerImpl composerImpl = (ComposerImpl)composer;
         boolean isLight = ((ColorScheme) composerImpl.consume(colorSchemeLocal)).isLight();

         // Remembered effect keyed on the factory and the color scheme
         composerImpl.startReplaceGroup(949761842);
         // Uses | rather than ||, so both changed checks always run. Each one reads a composer
         // slot, and short-circuiting would skip one and shift later reads.
         boolean changed = composerImpl.changed(factory) | composerImpl.changedFlag(isLight);
         Object effect = composerImpl.rememberedValue();
         ComposerEmpty empty = EmptyMarker.EMPTY;
         // Rebuilt on first composition or when factory or isLight changes; otherwise the stored
         // action is reused.
         if (changed || effect == empty) {
            effect = new AppModules(factory, isLight, 0);
            composerImpl.updateRememberedValue(effect);
         }

         NoArgAction effectAction = (NoArgAction)effect;
         composerImpl.endGroup(false);
         // The side effect gets a new action object only when factory or isLight changes.
         ComposeUtils.sideEffect(effectAction, composerImpl);

         // Screen height in dp
         float screenHeight = ((Configuration)composerImpl.consume(AndroidCompositionLocals_androidKt.a)).screenHeightDp;

         // Remembered state, initially true
         composerImpl.startReplaceGroup(949770451);
         Object remembered = composerImpl.rememberedValue();
         // Created once as true and reused across recompositions; nothing here resets it.
         if (remembered == empty) {
            remembered = ComposeUtils.mutableStateOf(Boolean.TRUE, ComposerEmpty.DEFAULT_POLICY);
            composerImpl.updateRememberedValue(remembered);
         }

         MutableState visibleState = (MutableState)remembered;
         composerImpl.endGroup(false);

         // Provide the billing state to the content
         ProvidedValue billingState =
                 BillingStateHolder.LOCAL.provides(this.theme);
         ComposableLambda composableContent = ComposableLambdaFactory.composableLambda(-1026974681, new PaywallSurfaceContent(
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
         ), composerImpl);
         // theme is visible through BillingStateHolder.LOCAL only inside composableContent.
         ComposeUtils.provideLocal(billingState, composableContent, composerImpl, 56);
      }

      return Unit.INSTANCE;
   }
}

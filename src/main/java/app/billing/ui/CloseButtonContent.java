package app.billing.ui;

import V.IconComposables;

import androidx.compose.runtime.Composer;


import com.garlero.sidebyside.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.editor.ui2.EditorComposables;

/**
 * CloseButtonContent - Renders the close icon with the given tint.
 */
public final class CloseButtonContent implements Function2 {
   // Tint color applied to the close icon
   public final long tint;

   public CloseButtonContent(long tint) {
      this.tint = tint;
   }

   @Override
   public Object invoke(Object value, Object flagsObj) {
      Composer composer = (Composer)value;
      int flags = ((Number)flagsObj).intValue();
      Composer composerImpl;

      // Skips only when the flags report no change and the composer allows it. The tint is fixed
      // per instance, so a new tint needs a new instance.
      if ((flags & 11) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         // Render the close icon with the specified tint color
         IconComposables.painterIcon(
                 EditorComposables.painterResource(R.drawable.ic_close, composer, 0),
                 "close Btn", null, this.tint,
                 composer, 56, 4);
      }

      return Unit.INSTANCE;
   }
}

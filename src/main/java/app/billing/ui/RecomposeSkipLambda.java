/*
 * Draws nothing. When the changed flags masked with 11 equal 2 and the composer reports it may
 * skip, it skips to the end of the current group; in every case it returns Unit.
 */
package app.billing.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;


import kotlin.Unit;

/**
 * Composable body that draws nothing; it only skips the group when allowed.
 */
public final class RecomposeSkipLambda implements Function2 {
   public static final RecomposeSkipLambda INSTANCE = new RecomposeSkipLambda();

   @Override
   public Object invoke(Object value, Object flags) {
      Composer composer = (Composer)value;
      int changedFlags = ((Number)flags).intValue();
      if ((changedFlags & 11) == 2) {
         Composer composerImpl = (Composer)composer;
         if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
         }
      }

      return Unit.INSTANCE;
   }
}

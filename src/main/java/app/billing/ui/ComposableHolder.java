package app.billing.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * ComposableHolder - Holds a cached composable lambda so the same instance
 * is reused instead of being created on every composition.
 */
public abstract class ComposableHolder {
   // Cached composable lambda that renders nothing
   public static final ComposableLambda cachedLambda;

   static {
      RecomposeSkipLambda emptyContent = RecomposeSkipLambda.INSTANCE;
      // The key and content are fixed, and the content holds no state, so one instance can be
      // shared by every caller.
      cachedLambda = ComposableLambdaKt.composableLambdaInstance(-1749104128, false, emptyContent);
   }
}

/*
 * Keeps one composable lambda instance around the secondary scaffold content. It is created once
 * at class load with its own key and tracking turned off.
 */
package app.sheet;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SecondaryContentLambdaHolder {
  public static final ComposableLambda secondaryContentLambda =
          ComposableLambdaKt.composableLambdaInstance(728298727, false, ScaffoldContentLambda.SECONDARY_CONTENT);
}

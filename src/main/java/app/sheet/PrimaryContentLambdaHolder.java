/*
 * Keeps one composable lambda instance around the primary scaffold content. It is created once at
 * class load with a fixed key and tracking turned off.
 */
package app.sheet;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PrimaryContentLambdaHolder {
  public static final ComposableLambda primaryContentLambda =
          ComposableLambdaKt.composableLambdaInstance(585015176, false, ScaffoldContentLambda.PRIMARY_CONTENT);
}

package app.sheet;

import lambdas.ComposableLambda;

public abstract class SecondaryContentLambdaHolder {
  /**
   * Created once at class load around the shared secondary content.
   */
  public static final ComposableLambda secondaryContentLambda =
          new ComposableLambda(728298727, ScaffoldContentLambda.SECONDARY_CONTENT, false);
}

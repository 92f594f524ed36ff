package app.sheet;

import lambdas.ComposableLambda;

public abstract class PrimaryContentLambdaHolder {
  /**
   * Created once at class load around the shared primary content.
   */
  public static final ComposableLambda primaryContentLambda =
          new ComposableLambda(585015176, ScaffoldContentLambda.PRIMARY_CONTENT, false);
}

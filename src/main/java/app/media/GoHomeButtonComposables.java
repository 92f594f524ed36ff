/*
 * Holds one shared composable lambda around the go-home button content, identified by a fixed
 * integer key.
 */
package app.media;

import lambdas.ComposableLambda;

public abstract class GoHomeButtonComposables {
  public static final ComposableLambda goHomeButtonComposable =
          new ComposableLambda(-298244402, GoHomeButtonContent.INSTANCE, false);
}

/*
 * Creates three wrappers at class load; two are kept in static fields, while the googleLink one is
 * built and not stored.
 */
package app.photopicker;

import g0.a_2;

public abstract class ComposableSingletons {
    public static final a_2 callbackLambda = new a_2(-1001948676, UriIgnoringCallback.INSTANCE, false);
    public static final a_2 checkIconLambda = new a_2(1529390320, ComposeLambda.checkIcon, false);

    static {
        new a_2(904198532, ComposeLambda.googleLink, false);
    }
}

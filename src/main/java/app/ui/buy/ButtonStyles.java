package app.ui.buy;

import runtimeinternal.ComposableLambdaImpl;

/**
 * PRIMARY wraps PrimaryContent and SECONDARY wraps SecondaryContent. Both are built once at class
 * load and shared.
 */
public abstract class ButtonStyles {
    public static final ComposableLambdaImpl PRIMARY;
    public static final ComposableLambdaImpl SECONDARY;

    static {
        PrimaryContent primaryContent = PrimaryContent.INSTANCE;
        PRIMARY = new ComposableLambdaImpl(-905591643, primaryContent, false);
        SecondaryContent secondaryContent = SecondaryContent.INSTANCE;
        SECONDARY = new ComposableLambdaImpl(807242128, secondaryContent, false);
    }
}

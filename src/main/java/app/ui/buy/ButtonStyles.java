package app.ui.buy;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * PRIMARY wraps PrimaryContent and SECONDARY wraps SecondaryContent. Both are built once at class
 * load and shared.
 */
public abstract class ButtonStyles {
    public static final ComposableLambda PRIMARY;
    public static final ComposableLambda SECONDARY;

    static {
        PrimaryContent primaryContent = PrimaryContent.INSTANCE;
        PRIMARY = ComposableLambdaKt.composableLambdaInstance(-905591643, false, primaryContent);
        SecondaryContent secondaryContent = SecondaryContent.INSTANCE;
        SECONDARY = ComposableLambdaKt.composableLambdaInstance(807242128, false, secondaryContent);
    }
}

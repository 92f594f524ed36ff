package app.ui.buy;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * PRIMARY wraps ClickableTextButton and SECONDARY wraps StyledTextLambda (the two composable
 * singletons of this package). Both are built once at class load and shared.
 */
public abstract class ButtonStyles {
    public static final ComposableLambda PRIMARY;
    public static final ComposableLambda SECONDARY;

    static {
        ClickableTextButton primaryContent = ClickableTextButton.INSTANCE;
        PRIMARY = ComposableLambdaKt.composableLambdaInstance(-905591643, false, primaryContent);
        StyledTextLambda secondaryContent = StyledTextLambda.INSTANCE;
        SECONDARY = ComposableLambdaKt.composableLambdaInstance(807242128, false, secondaryContent);
    }
}

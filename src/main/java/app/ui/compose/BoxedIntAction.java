/*
 * Binds a fixed int to a one-argument callback so it can be called with no arguments: invoke boxes
 * value, passes it to callback, then returns Unit.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BoxedIntAction implements Function0 {
    public final Function1 callback;
    public final int value;

    public BoxedIntAction(
            int v,
            Function1 callback) {
        super();
        this.callback = callback;
        value = v;
    }

    @Override
    public final Object invoke() {
        Object boxed = this.value;
        this.callback.invoke(boxed);
        return Unit.INSTANCE;
    }
}

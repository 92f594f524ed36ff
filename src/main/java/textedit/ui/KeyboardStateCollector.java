/*
 * Reacts to one Boolean per call. When the value is true, it writes KeyboardState.KEYBOARD into
 * the shared MutableState. When it is false, it changes nothing. invoke unboxes and reboxes the
 * value, makes a fresh instance through create, runs it, and returns Unit.
 */
package textedit.ui;

import androidx.compose.runtime.MutableState;
import app.ui.text.KeyboardState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util2.AppHelpers;

public final class KeyboardStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;
    /**
     * Copied from create's Boolean argument. A null argument fails on unboxing in invoke or
     * create.
     */
    public boolean isVisible;

    public KeyboardStateCollector(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        KeyboardStateCollector keyboardStateCollector = new KeyboardStateCollector(this.state, continuation);
        keyboardStateCollector.isVisible = ((Boolean) obj).booleanValue();
        return keyboardStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        KeyboardStateCollector keyboardStateCollector = (KeyboardStateCollector) create(Boolean.valueOf(booleanValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        keyboardStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailure(obj);
        // A false value does not reset the state, so a state already holding KEYBOARD keeps it.
        if (this.isVisible) {
            this.state.setValue(KeyboardState.KEYBOARD);
        }
        return Unit.INSTANCE;
    }
}

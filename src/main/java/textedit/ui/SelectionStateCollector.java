/*
 * Reacts to each ColorPalette. If the palette's count is nonzero and the alpha state currently
 * holds 0, it writes 2.0 into the alpha state; in every other case the state is left unchanged.
 * create stores the palette in selection, and invoke runs a fresh instance at once and returns
 * Unit.
 */
package textedit.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.model.ColorPalette;
import app.util2.AppHelpers;

public final class SelectionStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState alphaState;
    /**
     * Set by create and cast to ColorPalette in invokeSuspend, so a null or wrong-typed value
     * throws there.
     */
    public Object selection;

    public SelectionStateCollector(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.alphaState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectionStateCollector selectionStateCollector = new SelectionStateCollector(this.alphaState, continuation);
        selectionStateCollector.selection = obj;
        return selectionStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectionStateCollector selectionStateCollector = (SelectionStateCollector) create((ColorPalette) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        selectionStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailure(obj);
        // A palette with count 0 skips the check. For example, count 3 with alpha 0.0 writes 2.0,
        // while count 3 with alpha 0.5 leaves 0.5.
        if (((ColorPalette) this.selection).count != 0) {
            MutableState mutableState = this.alphaState;
            // The state value must be a Number. The comparison is exact float equality, so -0.0
            // also counts as 0.
            if (((Number) mutableState.getValue()).floatValue() == 0.0f) {
                mutableState.setValue(new Float(2.0f));
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Runs once per start with a coroutine scope. It builds a FontListSupplier over the five states in
 * mode 1, passes it through Y.d_2.X, and pairs the result with a TextStyleSaver for the view
 * model. It then hands the pair and the scope to q0_2.u. create copies all six captured values
 * into a fresh instance, and invoke runs it immediately and returns Unit.
 */
package textedit.ui;

import Qe.q0_2;
import Qe.w_2;
import androidx.compose.runtime.MutableState;
import com.garlero.textedit.TextEditVM;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util2.AppHelpers;

public final class TextEditCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * stateA through stateE keep constructor order and reach FontListSupplier in that same order,
     * so reordering arguments changes which state fills each slot.
     */
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState stateD;
    public final MutableState stateE;
    public final TextEditVM viewModel;
    public Object scope;

    public TextEditCollector(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, TextEditVM textEditVM, Continuation continuation) {
        super(2, continuation);
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
        this.stateD = mutableState4;
        this.stateE = mutableState5;
        this.viewModel = textEditVM;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TextEditCollector textEditCollector = new TextEditCollector(this.stateA, this.stateB, this.stateC, this.stateD, this.stateE, this.viewModel, continuation);
        // Stored here and cast to CoroutineScope in invokeSuspend; any other object throws there.
        textEditCollector.scope = obj;
        return textEditCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TextEditCollector textEditCollector = (TextEditCollector) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        textEditCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        // Nothing here suspends, so the body returns Unit right after the hand-off.
        q0_2.u(new w_2(Y.d_2.X(new FontListSupplier(this.stateA, this.stateB, this.stateC, this.stateD, this.stateE, 1)), new TextStyleSaver(this.viewModel, null)), coroutineScope);
        return Unit.INSTANCE;
    }
}

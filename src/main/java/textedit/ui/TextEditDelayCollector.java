/*
 * Runs once per start with a coroutine scope. It wraps stateHolder in StickerStateLambda mode 28,
 * passes that through Y.d_2.X, and feeds the result with 100L to q0_2.k to get a Flow. That Flow
 * is paired with a FontNameApplier for the view model and handed with the scope to q0_2.u. invoke
 * builds a fresh instance through create and runs it at once.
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
import app.sticker.ui.StickerStateLambda;
import app.util2.AppHelpers;

public final class TextEditDelayCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState stateHolder;
    public final TextEditVM viewModel;
    public Object scope;

    public TextEditDelayCollector(MutableState mutableState, TextEditVM textEditVM, Continuation continuation) {
        super(2, continuation);
        this.stateHolder = mutableState;
        this.viewModel = textEditVM;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TextEditDelayCollector textEditDelayCollector = new TextEditDelayCollector(this.stateHolder, this.viewModel, continuation);
        // The first invoke argument is kept here and read back as the CoroutineScope in
        // invokeSuspend.
        textEditDelayCollector.scope = obj;
        return textEditDelayCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TextEditDelayCollector textEditDelayCollector = (TextEditDelayCollector) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        textEditDelayCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        // The 100L is passed through as given to q0_2.k, together with the Y.d_2.X result.
        kotlinx.coroutines.flow.Flow flow = q0_2.k(Y.d_2.X(new StickerStateLambda(this.stateHolder, 28)), 100L);
        FontNameApplier fontNameApplier = new FontNameApplier(this.viewModel, null);
        // The body returns Unit right after this call, without suspending.
        q0_2.u(new w_2(flow, fontNameApplier), coroutineScope);
        return Unit.INSTANCE;
    }
}

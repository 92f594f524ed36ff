/*
 * Runs once per start with a coroutine scope. It wraps stateHolder in StickerStateLambda mode 27,
 * passes that through Y.d_2.X, and pairs the result with a KeyboardEffect over the two keyboard
 * controllers. It then hands the pair and the scope to q0_2.u. create copies the captured values
 * into a fresh instance, and invoke runs that instance at once.
 */
package textedit.ui;

import Qe.q0_2;
import Qe.w_2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.sticker.ui.StickerStateLambda;
import app.util2.AppHelpers;

public final class KeyboardCollectorEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState stateHolder;
    public final androidx.compose.ui.platform.SoftwareKeyboardController keyboardController;
    public final androidx.compose.ui.platform.SoftwareKeyboardController listener;
    /**
     * Set only by create from the first argument, then cast to CoroutineScope in invokeSuspend.
     */
    public Object scope;

    public KeyboardCollectorEffect(MutableState mutableState, androidx.compose.ui.platform.SoftwareKeyboardController keyboardController, androidx.compose.ui.platform.SoftwareKeyboardController listener, Continuation continuation) {
        super(2, continuation);
        this.stateHolder = mutableState;
        this.keyboardController = keyboardController;
        this.listener = listener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        KeyboardCollectorEffect keyboardCollectorEffect = new KeyboardCollectorEffect(this.stateHolder, this.keyboardController, this.listener, continuation);
        keyboardCollectorEffect.scope = obj;
        return keyboardCollectorEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to CoroutineScope, so any other type throws here before the
        // body runs. The body's result is discarded and Unit is returned.
        KeyboardCollectorEffect keyboardCollectorEffect = (KeyboardCollectorEffect) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        keyboardCollectorEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        // Nothing in the body suspends, so it returns Unit right after this hand-off.
        q0_2.u(new w_2(Y.d_2.X(new StickerStateLambda(this.stateHolder, 27)), new KeyboardEffect(this.keyboardController, this.listener, null)), coroutineScope);
        return Unit.INSTANCE;
    }
}

package textedit.ui;

import K0.N0_2;
import K0.o0_2;
import app.ui.text.KeyboardState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import q0.q_2;
import app.util2.AppHelpers;

public final class KeyboardEffect extends SuspendLambda implements Function2 {
    public final N0_2 listener;
    public final q_2 keyboardController;
    public Object keyboardState;

    public KeyboardEffect(q_2 keyboardController, N0_2 listener, Continuation continuation) {
        super(2, continuation);
        this.keyboardController = keyboardController;
        this.listener = listener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        KeyboardEffect keyboardEffect = new KeyboardEffect(this.keyboardController, this.listener, continuation);
        keyboardEffect.keyboardState = obj;
        return keyboardEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        KeyboardEffect keyboardEffect = (KeyboardEffect) create((KeyboardState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        keyboardEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailure(obj);
        // In a keyboard state, the controller's b() runs first and then the listener's b().
        // Otherwise only the listener's a() runs.
        if (((KeyboardState) this.keyboardState).isKeyboard()) {
            try {
                this.keyboardController.b();
            } catch (Exception e) {
                e.printStackTrace();
            }
            N0_2 focusHandle = this.listener;
            // The listener may be null. A non-null listener must be an o0_2 or the cast throws.
            if (focusHandle != null) {
                ((o0_2) focusHandle).b();
            }
        } else {
            N0_2 focusHandle2 = this.listener;
            if (focusHandle2 != null) {
                ((o0_2) focusHandle2).a();
            }
        }
        return Unit.INSTANCE;
    }
}

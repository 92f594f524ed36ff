/*
 * Reacts to one KeyboardState value. When isKeyboard is true, it shows through keyboardController
 * and, if present, through listener. Otherwise it calls only the listener's hide. create stores
 * the state in keyboardState, and invoke builds a fresh instance per value and runs it
 * immediately.
 */
package textedit.ui;

import app.ui.text.KeyboardState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util2.AppHelpers;

public final class KeyboardEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.ui.platform.SoftwareKeyboardController listener;
    public final androidx.compose.ui.platform.SoftwareKeyboardController keyboardController;
    /**
     * Set by create from the first invoke argument. invokeSuspend casts it to KeyboardState, so
     * any other type throws ClassCastException.
     */
    public Object keyboardState;

    public KeyboardEffect(androidx.compose.ui.platform.SoftwareKeyboardController keyboardController, androidx.compose.ui.platform.SoftwareKeyboardController listener, Continuation continuation) {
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
        // The cast happens before create, so a wrong argument type fails before any instance is
        // built.
        KeyboardEffect keyboardEffect = (KeyboardEffect) create((KeyboardState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        keyboardEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailure(obj);
        if (((KeyboardState) this.keyboardState).isKeyboard()) {
            try {
                // An exception from show, including a NullPointerException from a null
                // keyboardController, is printed here. The listener's show call still runs
                // afterwards.
                this.keyboardController.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            androidx.compose.ui.platform.SoftwareKeyboardController focusHandle = this.listener;
            // The listener may be null; a non-null one shows or hides the keyboard.
            if (focusHandle != null) {
                focusHandle.show();
            }
        } else {
            // keyboardController gets no hide call on this path; only a non-null listener is
            // hidden.
            androidx.compose.ui.platform.SoftwareKeyboardController focusHandle2 = this.listener;
            if (focusHandle2 != null) {
                focusHandle2.hide();
            }
        }
        return Unit.INSTANCE;
    }
}

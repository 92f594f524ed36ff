package app.gallery;

import app.util2.AppHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that stores the scroll position in the preferences object given as the first
 * argument.
 */
public final class SaveScrollPositionAction extends SuspendLambda implements Function2 {
    public Object preferences;
    public final int position;

    public SaveScrollPositionAction(int i, Continuation continuation) {
        super(2, continuation);
        this.position = i;
    }

    /**
     * The copy keeps the position and binds the preferences object. Invoke always runs through
     * this copy.
     */
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SaveScrollPositionAction action = new SaveScrollPositionAction(this.position, continuation);
        action.preferences = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveScrollPositionAction action = (SaveScrollPositionAction) create((U1.b_2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before anything is written. The position is boxed to Integer
        // for its key.
        AppHelpers.throwIfFailure(obj);
        ((U1.b_2) this.preferences).d(GalleryPreferenceKeys.LAST_SCROLL_POSITION_KEY, new Integer(this.position));
        return Unit.INSTANCE;
    }
}

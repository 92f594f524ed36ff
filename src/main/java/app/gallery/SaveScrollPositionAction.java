/*
 * DataStore edit block that stores an int scroll position under LAST_SCROLL_POSITION_KEY. create
 * attaches the MutablePreferences receiver to a new copy, and invokeSuspend writes the position
 * there; invoke runs both steps and returns Unit.
 */
package app.gallery;

import app.util2.AppHelpers;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import we.i;
import kotlin.jvm.functions.Function2;

public final class SaveScrollPositionAction extends i implements Function2 {
    /**
     * Set only in create; an instance that did not come from create has null here, and its write
     * fails.
     */
    public Object preferences;
    public final int position;

    public SaveScrollPositionAction(int i, Continuation continuation) {
        super(2, continuation);
        this.position = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        SaveScrollPositionAction action = new SaveScrollPositionAction(this.position, continuation);
        action.preferences = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveScrollPositionAction action = (SaveScrollPositionAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    /**
     * The position is boxed to match the Integer-typed key: for example, 42 is stored as Integer
     * 42 and replaces any earlier position.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailure(obj);
        ((MutablePreferences) this.preferences).set(GalleryPreferenceKeys.LAST_SCROLL_POSITION_KEY, Integer.valueOf(this.position));
        return Unit.INSTANCE;
    }
}

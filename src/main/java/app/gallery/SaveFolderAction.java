/*
 * DataStore edit block that writes the given folder under LAST_USED_FOLDER_KEY. create binds the
 * MutablePreferences receiver, and invokeSuspend stores the folder into it; invoke chains the two
 * and returns Unit.
 */
package app.gallery;

import app.util2.AppHelpers;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import we.i;
import kotlin.jvm.functions.Function2;

public final class SaveFolderAction extends i implements Function2 {
    /**
     * Filled only by create, so invokeSuspend must run on an instance that create returned. On the
     * instance built by the constructor alone this is null, and the write fails.
     */
    public Object preferences;
    public final String folder;

    public SaveFolderAction(String str, Continuation continuation) {
        super(2, continuation);
        this.folder = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        SaveFolderAction action = new SaveFolderAction(this.folder, continuation);
        action.preferences = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveFolderAction action = (SaveFolderAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    /**
     * Writes the folder into the bound preferences, replacing any value saved before under that
     * key, without suspending.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailure(obj);
        ((MutablePreferences) this.preferences).set(GalleryPreferenceKeys.LAST_USED_FOLDER_KEY, this.folder);
        return Unit.INSTANCE;
    }
}

/*
 * On start, builds an AppModules job from the font item, the grid state and the two states. It
 * passes that job with the captured scope to Ne.G_2.y, with null as the second and third arguments
 * and 3 as the last. The scope given to invoke is cast but never stored, so every run uses the
 * scope captured at construction.
 */
package textedit.ui;

import androidx.compose.runtime.MutableState;
import app.fonts.FontItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util2.AppHelpers;

public final class LaunchEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This is the scope used by invokeSuspend. The scope argument of invoke plays no part in the
     * hand-off.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    public final FontItem fileSource;
    public final androidx.compose.foundation.lazy.grid.LazyGridState callback;
    public final MutableState state;
    public final androidx.compose.runtime.State stateHolder;

    public LaunchEffect(kotlinx.coroutines.CoroutineScope coroutineScope, FontItem fontItem, androidx.compose.foundation.lazy.grid.LazyGridState callback, MutableState mutableState, androidx.compose.runtime.State stateHolder, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.fileSource = fontItem;
        this.callback = callback;
        this.state = mutableState;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // obj is ignored, so the new instance carries over only the constructor values.
        return new LaunchEffect(this.scope, this.fileSource, this.callback, this.state, this.stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast still runs, so a first argument that is not a CoroutineScope throws even though
        // it is discarded.
        LaunchEffect launchEffect = (LaunchEffect) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launchEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailure(obj);
        // The return value of Ne.G_2.y is not used, and the body returns Unit right after the
        // call.
        Ne.G_2.y(this.scope, null, null, new AppModules(this.fileSource, this.callback, this.state, this.stateHolder, null), 3);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that, when run, starts a separate font list loading job in a captured scope and
 * returns without waiting for that job. The grid state, state and mutable state it holds are
 * passed unchanged into FontListLoader. create copies all four captured values into a fresh
 * instance for each run, and invoke runs that instance at once.
 */
package textedit.ui;

import app.util2.AppHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import Ne.G_2;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ScopeLauncher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CoroutineScope scope;
    public final LazyGridState store;
    public final State config;
    public final MutableState stateHolder;

    public ScopeLauncher(CoroutineScope coroutineScope, LazyGridState fontLoader, State stateDelegate, MutableState mutableState, Continuation continuation) {
        // Arity 2 matches the scope and continuation parameters of invoke.
        super(2, continuation);
        this.scope = coroutineScope;
        this.store = fontLoader;
        this.config = stateDelegate;
        this.stateHolder = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new ScopeLauncher(this.scope, this.store, this.config, this.stateHolder, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // The coroutineScope argument is ignored by create; the job is started in the captured
        // scope field instead.
        ScopeLauncher launcher = (ScopeLauncher) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so the value of invokeSuspend is discarded and invoke returns
        // Unit directly.
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed value is checked before any work starts, so no loader is launched on a
        // failed resume.
        AppHelpers.throwIfFailure(result);
        // Starts the font list loading in the stored scope with default context and start mode.
        FontListLoader launchedAction = new FontListLoader(this.store, this.config, this.stateHolder, null);
        G_2.y(this.scope, null, null, launchedAction, 3);
        return Unit.INSTANCE;
    }
}

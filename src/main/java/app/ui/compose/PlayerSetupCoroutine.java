/*
 * Suspend lambda over a CoroutineScope that, when run, hands two further coroutine bodies to
 * Ne.G_2.y with that scope: a PanelStateCollector, then a LoadAndBindCoroutine. Both are built
 * from the same pointer scope, callback and playing state. create makes a fresh copy bound to a
 * new continuation and records the scope, and invoke creates that copy and runs it once, returning
 * Unit.
 */
package app.ui.compose;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlayerSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final androidx.compose.ui.input.pointer.PointerInputScope playerState;

    public final Function1 onInit;

    public final androidx.compose.runtime.MutableState playing;
    public Object scope;
    public PlayerSetupCoroutine(androidx.compose.ui.input.pointer.PointerInputScope playerState, Function1 callback,
                                androidx.compose.runtime.MutableState isVideoPlaying, Continuation continuation) {
        super(2, continuation);
        this.playerState = playerState;
        this.onInit = callback;
        this.playing = isVideoPlaying;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PlayerSetupCoroutine coroutine = new PlayerSetupCoroutine(this.playerState, this.onInit, this.playing, continuation);
        // invokeSuspend reads scope back, so an instance must come through create before it runs;
        // on an instance built directly, scope is still null.
        coroutine.scope = obj;
        return (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        PlayerSetupCoroutine coroutine = (PlayerSetupCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is not passed back; invoke returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value carries a failure, it is rethrown here before any work starts.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Both bodies get a null continuation and the value 3, and the panel collector is handed
        // over before the loader.
        Ne.G_2.y(coroutineScope, null, null, new PanelStateCollector(this.playerState, this.onInit, this.playing, null), 3);
        Ne.G_2.y(coroutineScope, null, null, new LoadAndBindCoroutine(this.playerState, this.onInit, this.playing, null), 3);
        return Unit.INSTANCE;
    }
}

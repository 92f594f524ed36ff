/*
 * Coroutine body that starts collecting the view model's media state flow and passes every
 * emission to a RemoveItemIfPresent built from the stored item list and pager state. create makes
 * a fresh copy carrying the same view model, list and pager state, and records the scope it
 * receives. invoke builds that copy and runs its body once with Unit. The body never suspends:
 * launchIn starts the collection as a separate job in the stored scope, and the body returns at
 * once, so the collection lasts as long as that scope.
 */
package app.media.download;

import java.util.List;

import app.util2.AppHelpers;
import com.garlero.choosemedia.ChooseMediaVM;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.pager.PagerState;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import we.i;

public final class ChooseMediaCollectContinuation extends i implements Function2 {

    public final PagerState onSelected;
    public final List items;
    public final ChooseMediaVM viewModel;
    /**
     * Holds the receiver handed to create; it stays null on instances built directly with the
     * constructor.
     */
    public Object scope;


    public ChooseMediaCollectContinuation(ChooseMediaVM vm, List list, PagerState pagerState, Continuation cb) {
        // 2 is the arity passed to the base class, matching the receiver-plus-continuation pair
        // that invoke takes.
        super(2, cb);
        viewModel = vm;
        items = list;
        onSelected = pagerState;
    }

    @Override
    public final Continuation create(Object obj, Continuation cb) {
        PagerState pagerState = onSelected;
        ChooseMediaCollectContinuation flowOfSelectedMediaContinuation = new ChooseMediaCollectContinuation(viewModel, items, pagerState, cb);
        // The received object becomes the scope that invokeSuspend later casts to CoroutineScope
        // and launches into.
        flowOfSelectedMediaContinuation.scope = obj;
        return flowOfSelectedMediaContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutines = (CoroutineScope) obj;
        Continuation cb = (Continuation) obj2;
        ChooseMediaCollectContinuation flowOfSelectedMediaContinuation = (ChooseMediaCollectContinuation) create(coroutines, cb);
        Unit unitResult = Unit.INSTANCE;
        flowOfSelectedMediaContinuation.invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailure(obj);
        CoroutineScope coroutines = (CoroutineScope) scope;
        StateFlow mediaFlow = viewModel.getMediaFlow();
        RemoveItemIfPresent removeFromList = new RemoveItemIfPresent(items, onSelected);
        // launchIn returns a Job immediately, so the body finishes with Unit while the collection
        // goes on until the stored scope is cancelled.
        FlowKt.launchIn(FlowKt.onEach(mediaFlow, removeFromList), coroutines);
        return Unit.INSTANCE;
    }
}

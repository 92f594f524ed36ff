/*
 * Flow that forwards collection to a shared MutableStateFlow, wrapping the downstream collector in
 * an adapter chosen by kind before subscribing. Kind 0 wraps it in a MappingCollector with 24.
 * Kinds 1 to 3 wrap it in a Repository with 3, 4 or 11, and any other kind uses a Repository with
 * 14. Each branch passes the suspension marker through and otherwise reports Unit.
 */
package app.gallery;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import textedit.ui.Repository;
import app.fonts.MappingCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappingFlowCollector implements Flow {
    public final int kind;
    public final MutableStateFlow source;

    public MappingFlowCollector(MutableStateFlow source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector completion, Continuation continuation) {
        // kind is fixed at construction, so one instance always uses the same adapter; for
        // example, kind 7 falls to the default branch.
        switch (kind) {
            case 0:
                Object collect = this.source.collect(new MappingCollector(completion, 24), continuation);
                // COROUTINE_SUSPENDED is returned as is so the caller suspends; any other
                // completion value is replaced by Unit.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
            case 1:
                Object collect2 = this.source.collect(new Repository(completion, 3), continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect2 = Unit.INSTANCE;
                }
                return collect2;
            case 2:
                Object collect3 = this.source.collect(new Repository(completion, 4), continuation);
                if (collect3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect3 = Unit.INSTANCE;
                }
                return collect3;

            case 3:
                Object collect4 = this.source.collect(new Repository(completion, 11), continuation);
                if (collect4 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect4 = Unit.INSTANCE;
                }
                return collect4;
            default:
                Object collect5 = this.source.collect(new Repository(completion, 14), continuation);
                if (collect5 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect5 = Unit.INSTANCE;
                }
                return collect5;
        }
    }
}

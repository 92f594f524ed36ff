/*
 * Wraps an upstream Flow so that collecting it collects the upstream through a wrapper around the
 * caller's collector, picked by mode. Mode 0 uses MappingCollector variant 2, mode 1 uses variant
 * 21, and any other mode uses a Repository built with 1.
 */
package app.fonts;


import textedit.ui.Repository;

public final class FontSourceCollector implements kotlinx.coroutines.flow.Flow {
    public final int mode;
    /**
     * Collected once for each collect call on this flow, always through the wrapper.
     */
    public final kotlinx.coroutines.flow.Flow upstream;

    public FontSourceCollector(kotlinx.coroutines.flow.Flow lazyItemLambda, int i) {
        this.mode = i;
        this.upstream = lazyItemLambda;
    }

    @Override // Flow
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation completion) {
        switch (this.mode) {
            case 0:
                // Each call wraps the given collector anew, so no wrapper is shared between
                // collections.
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 2);
                Object result = this.upstream.collect(mappingCollector, completion);
                // COROUTINE_SUSPENDED passes up unchanged. A completed collect returns Unit
                // instead of its result.
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            case 1:
                MappingCollector mappingCollector2 = new MappingCollector(flowCollector, 21);
                Object result2 = this.upstream.collect(mappingCollector2, completion);
                return result2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : kotlin.Unit.INSTANCE;
            default:
                // Default branch, where every mode other than 0 and 1 ends up.
                Repository repository = new Repository(flowCollector, 1);
                Object result3 = this.upstream.collect(repository, completion);
                return result3 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result3 : kotlin.Unit.INSTANCE;
        }
    }
}

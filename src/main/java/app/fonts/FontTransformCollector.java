/*
 * Wraps a source Flow so that collecting it collects the source through a MappingCollector built
 * around the caller's collector. The mode only picks the MappingCollector variant: modes 0 to 3
 * give 3 to 6, modes 4 to 6 give 12 to 14, mode 7 gives 19 and any other mode gives 20. No mode
 * here uses a Repository.
 */
package app.fonts;

import kotlinx.coroutines.flow.Flow;

public final class FontTransformCollector implements kotlinx.coroutines.flow.Flow {
    /**
     * Fixed at construction; values outside 0 to 7, negative ones included, fall through to
     * variant 20.
     */
    public final int mode;
    /**
     * The upstream flow, which every branch collects exactly once per collect call.
     */
    public final Flow source;

    public FontTransformCollector(Flow upstreamFlow, int i) {
        this.mode = i;
        this.source = upstreamFlow;
    }

    @Override // Flow
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation completion) {
        // For example, mode 5 builds MappingCollector variant 13 and collects the source through
        // it.
        switch (this.mode) {
            case 0:
                // Each call wraps the caller's collector anew instead of reusing a wrapper.
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 3);
                Object collect = this.source.collect(mappingCollector, completion);
                // A suspended collect returns COROUTINE_SUSPENDED to the caller. A finished one
                // returns Unit, not the collect's value.
                return collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect : kotlin.Unit.INSTANCE;
            case 1:
                MappingCollector mappingCollector2 = new MappingCollector(flowCollector, 4);
                Object collect2 = this.source.collect(mappingCollector2, completion);
                return collect2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : kotlin.Unit.INSTANCE;
            case 2:
                MappingCollector mappingCollector3 = new MappingCollector(flowCollector, 5);
                Object collect3 = this.source.collect(mappingCollector3, completion);
                return collect3 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : kotlin.Unit.INSTANCE;
            case 3:
                MappingCollector mappingCollector4 = new MappingCollector(flowCollector, 6);
                Object collect4 = this.source.collect(mappingCollector4, completion);
                return collect4 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : kotlin.Unit.INSTANCE;
            case 4:
                // The variant numbers jump here: mode 4 maps to 12, not 7.
                MappingCollector mappingCollector5 = new MappingCollector(flowCollector, 12);
                Object collect5 = this.source.collect(mappingCollector5, completion);
                return collect5 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : kotlin.Unit.INSTANCE;
            case 5:
                MappingCollector mappingCollector6 = new MappingCollector(flowCollector, 13);
                Object collect6 = this.source.collect(mappingCollector6, completion);
                return collect6 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : kotlin.Unit.INSTANCE;
            case 6:
                MappingCollector mappingCollector7 = new MappingCollector(flowCollector, 14);
                Object collect7 = this.source.collect(mappingCollector7, completion);
                return collect7 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect7 : kotlin.Unit.INSTANCE;
            case 7:
                // Mode 7 gets variant 19.
                MappingCollector mappingCollector8 = new MappingCollector(flowCollector, 19);
                Object collect8 = this.source.collect(mappingCollector8, completion);
                return collect8 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect8 : kotlin.Unit.INSTANCE;
            default:
                // Any mode not matched above, such as 8 or -1, collects with variant 20.
                MappingCollector mappingCollector9 = new MappingCollector(flowCollector, 20);
                Object collect9 = this.source.collect(mappingCollector9, completion);
                return collect9 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect9 : kotlin.Unit.INSTANCE;
        }
    }
}

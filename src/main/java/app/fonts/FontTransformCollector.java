package app.fonts;

import Qe.k0_2;

public final class FontTransformCollector implements Qe.h_2 {
    public final int mode;
    public final k0_2 source;

    /**
     * Holds no per-collection state. Each collect builds a new wrapper, so the same instance can
     * be collected repeatedly.
     */
    public FontTransformCollector(k0_2 upstreamFlow, int i) {
        this.mode = i;
        this.source = upstreamFlow;
    }

    @Override // Qe.h_2
    public final Object c(Qe.i flowCollector, ue.d_2 completion) {
        // mode maps to the MappingCollector mode. 0 gives 3, 1 gives 4, 2 gives 5 and 3 gives 6. 4
        // gives 12, 5 gives 13, 6 gives 14 and 7 gives 19. Anything else gives 20.
        switch (this.mode) {
            case 0:
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 3);
                Object collect = this.source.c(mappingCollector, completion);
                // A suspended collect returns COROUTINE_SUSPENDED to the caller. A finished one
                // returns pe.t_2.a, not the collect's value.
                return collect == ve.a_2.COROUTINE_SUSPENDED ? collect : pe.t_2.a;
            case 1:
                MappingCollector mappingCollector2 = new MappingCollector(flowCollector, 4);
                Object collect2 = this.source.c(mappingCollector2, completion);
                return collect2 == ve.a_2.COROUTINE_SUSPENDED ? collect2 : pe.t_2.a;
            case 2:
                MappingCollector mappingCollector3 = new MappingCollector(flowCollector, 5);
                Object collect3 = this.source.c(mappingCollector3, completion);
                return collect3 == ve.a_2.COROUTINE_SUSPENDED ? collect3 : pe.t_2.a;
            case 3:
                MappingCollector mappingCollector4 = new MappingCollector(flowCollector, 6);
                Object collect4 = this.source.c(mappingCollector4, completion);
                return collect4 == ve.a_2.COROUTINE_SUSPENDED ? collect4 : pe.t_2.a;
            case 4:
                MappingCollector mappingCollector5 = new MappingCollector(flowCollector, 12);
                Object collect5 = this.source.c(mappingCollector5, completion);
                return collect5 == ve.a_2.COROUTINE_SUSPENDED ? collect5 : pe.t_2.a;
            case 5:
                MappingCollector mappingCollector6 = new MappingCollector(flowCollector, 13);
                Object collect6 = this.source.c(mappingCollector6, completion);
                return collect6 == ve.a_2.COROUTINE_SUSPENDED ? collect6 : pe.t_2.a;
            case 6:
                MappingCollector mappingCollector7 = new MappingCollector(flowCollector, 14);
                Object collect7 = this.source.c(mappingCollector7, completion);
                return collect7 == ve.a_2.COROUTINE_SUSPENDED ? collect7 : pe.t_2.a;
            case 7:
                MappingCollector mappingCollector8 = new MappingCollector(flowCollector, 19);
                Object collect8 = this.source.c(mappingCollector8, completion);
                return collect8 == ve.a_2.COROUTINE_SUSPENDED ? collect8 : pe.t_2.a;
            default:
                MappingCollector mappingCollector9 = new MappingCollector(flowCollector, 20);
                Object collect9 = this.source.c(mappingCollector9, completion);
                return collect9 == ve.a_2.COROUTINE_SUSPENDED ? collect9 : pe.t_2.a;
        }
    }
}

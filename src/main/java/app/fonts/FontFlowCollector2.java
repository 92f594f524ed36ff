package app.fonts;

import app.util.LazyItemLambda;

import textedit.ui.Repository;

public final class FontFlowCollector2 implements Qe.h_2 {
    public final int mode;
    public final LazyItemLambda upstream;

    public FontFlowCollector2(LazyItemLambda lazyItemLambda, int i) {
        this.mode = i;
        this.upstream = lazyItemLambda;
    }

    @Override // Qe.h_2
    public final Object c(Qe.i flowCollector, ue.d_2 completion) {
        // 0 and 1 wrap the downstream in MappingCollector with that same mode. Any other value
        // uses Repository mode 7.
        switch (this.mode) {
            case 0:
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 0);
                Object result = this.upstream.c(mappingCollector, completion);
                // COROUTINE_SUSPENDED goes up unchanged. Otherwise the upstream's own result is
                // dropped for pe.t_2.a.
                return result == ve.a_2.COROUTINE_SUSPENDED ? result : pe.t_2.a;
            case 1:
                MappingCollector mappingCollector2 = new MappingCollector(flowCollector, 1);
                Object result2 = this.upstream.c(mappingCollector2, completion);
                return result2 == ve.a_2.COROUTINE_SUSPENDED ? result2 : pe.t_2.a;
            default:
                Repository repository = new Repository(flowCollector, 7);
                Object result3 = this.upstream.c(repository, completion);
                return result3 == ve.a_2.COROUTINE_SUSPENDED ? result3 : pe.t_2.a;
        }
    }
}

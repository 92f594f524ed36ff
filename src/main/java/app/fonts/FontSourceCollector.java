package app.fonts;

import app.util.LazyItemLambda;

import textedit.ui.Repository;

public final class FontSourceCollector implements Qe.h_2 {
    public final int mode;
    public final LazyItemLambda upstream;

    public FontSourceCollector(LazyItemLambda lazyItemLambda, int i) {
        this.mode = i;
        this.upstream = lazyItemLambda;
    }

    @Override // Qe.h_2
    public final Object c(Qe.i flowCollector, ue.d_2 completion) {
        // 0 wraps the downstream in MappingCollector mode 2, and 1 in mode 21. Any other value
        // uses Repository mode 1.
        switch (this.mode) {
            case 0:
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 2);
                Object result = this.upstream.c(mappingCollector, completion);
                // COROUTINE_SUSPENDED passes up unchanged. A completed collect returns pe.t_2.a
                // instead of its result.
                return result == ve.a_2.COROUTINE_SUSPENDED ? result : pe.t_2.a;
            case 1:
                MappingCollector mappingCollector2 = new MappingCollector(flowCollector, 21);
                Object result2 = this.upstream.c(mappingCollector2, completion);
                return result2 == ve.a_2.COROUTINE_SUSPENDED ? result2 : pe.t_2.a;
            default:
                Repository repository = new Repository(flowCollector, 1);
                Object result3 = this.upstream.c(repository, completion);
                return result3 == ve.a_2.COROUTINE_SUSPENDED ? result3 : pe.t_2.a;
        }
    }
}

package app.ui.compose2;

import De.a_2;
import De.e_2;

import Y.m_2;
import Y.q_2;

import Y0.y_2;

import app.paging.PagingViewModel;

import app.scroll.DispatchLambda;

import pe.t_2;

public final class DualLambda implements e_2 {
    public final int changed;
    public final Object noun;
    public final int classId;

    /**
     * Each constructor fixes classId (0 here, 1 for the PagingViewModel one), so noun's runtime
     * type always matches the branch that casts it.
     */
    public DualLambda(int i, a_2 noArgAction) {
        this.classId = 0;
        this.changed = i;
        this.noun = noArgAction;
    }

    public DualLambda(PagingViewModel pagingViewModel, int i) {
        this.classId = 1;
        this.noun = pagingViewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composerImpl;
        switch (this.classId) {
            case 0:
                m_2 composer2 = (m_2) obj;
                int intValue = ((Number) obj2).intValue();
                // The body runs unless the flags masked with 11 equal 2 and D() is true; in that
                // case Q() is called instead.
                if ((intValue & 11) != 2 || !((q_2) composer2).D()) {
                    UiComponents.toggleCard(this.changed, (a_2) this.noun, composer2, 0);
                } else {
                    q_2 composerImpl2 = (q_2) composer2;
                    composerImpl2.Q();
                }
                return t_2.a;
            default:
                m_2 composer = (m_2) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 11) != 2 || !((q_2) composer).D()) {
                    PagingViewModel pagingViewModel = (PagingViewModel) this.noun;
                    // uiState is read at composition time and passed together with a
                    // DispatchLambda bound to the same view model.
                    com.bumptech.glide.e_2.i((y_2) pagingViewModel.uiState.getValue(), new DispatchLambda(pagingViewModel, 17), this.changed, composer, 0);
                } else {
                    composerImpl = (q_2) composer;
                    composerImpl.Q();
                }
                return t_2.a;
        }
    }
}

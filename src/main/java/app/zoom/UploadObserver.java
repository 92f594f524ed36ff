package app.zoom;

import Y.Z_2;

/**
 * One state cell is read by g and written by p. g casts the current value to a callback, and p
 * stores a Y7.b_2.
 */
public final class UploadObserver implements UploadListener, h.b_2, A7.d_2 {
    public final Z_2 state;

    public UploadObserver(Z_2 mutableState) {
        this.state = mutableState;
    }

    @Override
    public void g(Object obj) {
        // Forwards the result to the callback currently held in the state
        ((De.c_2) this.state.getValue()).invoke(obj);
    }

    @Override
    public void p(A7.i task) {
        // The state is written only when task.o() is true; otherwise it keeps its previous value.
        if (task.o()) {
            Y7.b_2 reviewInfo = (Y7.b_2) task.k();
            this.state.setValue(reviewInfo);
        }
    }
}

/*
 * Re-invokes one of three UiComponents calls with a stored Function0, chosen by classId: 0 calls
 * arrowButton, 1 calls exportButton and any other value calls wrappedContent. The int given to
 * invoke is discarded.
 */
package app.ui.compose2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import Y.d_2;
import androidx.compose.runtime.Composer;

import pe.t_2;

public final class ThreeWayLambda implements Function2 {
    public final int changed;
    public final Function0 buttonBody;
    public final int classId;

    /**
     * changed comes first and classId second, so swapping the two ints when constructing selects a
     * different component.
     */
    public ThreeWayLambda(int i, int i2, Function0 noArgAction) {
        this.classId = i2;
        this.buttonBody = noArgAction;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Each branch sets the lowest bit of changed before d_2.a0; for example, 0 becomes
                // 1.
                UiComponents.arrowButton(this.buttonBody, composer2, d_2.a0(this.changed | 1));
                return t_2.a;
            case 1:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                UiComponents.exportButton(this.buttonBody, composer3, d_2.a0(this.changed | 1));
                return t_2.a;
            default:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                UiComponents.wrappedContent(this.buttonBody, composer4, d_2.a0(this.changed | 1));
                return t_2.a;
        }
    }
}

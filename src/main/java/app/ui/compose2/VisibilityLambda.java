/*
 * Runs one of four composable bodies, chosen by classId, over a stored Function0 and visible flag.
 * Modes 0 and 2 both call UiComponents.sectionWithDivider and pass the flag through. Mode 1 and
 * any value above 2 emit content only when visible is true, through tintedSurface and h6.a_2.j
 * respectively. Each mode may skip its group when the masked changed bits equal 2 and the composer
 * is skipping.
 */
package app.ui.compose2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import com.garlero.sidebyside.R;

import pe.t_2;

public final class VisibilityLambda implements Function2 {
    public final Function0 content;
    public final boolean visible;
    public final int classId;

    public VisibilityLambda(Function0 noArgAction, boolean z, int i) {
        this.classId = i;
        this.content = noArgAction;
        this.visible = z;
    }

    /**
     * Differs from the other constructor only in parameter order; both set the same three fields,
     * so either can build any mode.
     */
    public VisibilityLambda(boolean z, Function0 noArgAction, int i) {
        this.classId = i;
        this.visible = z;
        this.content = noArgAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                Composer composerImpl;
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    UiComponents.sectionWithDivider(this.content, this.visible, composer, 0);
                }
                return t_2.a;
            case 1:
                Composer composer2 = (Composer) obj;
                Composer composerImpl2;
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl2 = (Composer) composer2).getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else if (this.visible) {
                    UiComponents.tintedSurface(this.content, 0L, composer2, 0, 2);
                }
                return t_2.a;
            case 2:
                Composer composer3 = (Composer) obj;
                Composer composerImpl3;
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl3 = (Composer) composer3).getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    UiComponents.sectionWithDivider(this.content, this.visible, composer3, 0);
                }
                return t_2.a;
            default:
                Composer composer4 = (Composer) obj;
                Composer composerImpl4;
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl4 = (Composer) composer4).getSkipping()) {
                    composerImpl4.skipToGroupEnd();
                } else if (this.visible) {
                    // The select_media_resource text comes from c4.e_2.K, and the stored content
                    // is the fifth argument to h6.a_2.j; with visible false nothing is emitted.
                    h6.a_2.j(null, c4.e_2.K(composer4, R.string.select_media_resource), 0L, null, this.content, null, composer4, 0, 45);
                }
                return t_2.a;
        }
    }
}

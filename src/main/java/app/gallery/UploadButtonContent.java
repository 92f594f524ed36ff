/*
 * Compose content lambda with two shared instances. TEXT (variant 0) shows content built from the
 * add_from_device string. ICON, like any variant other than 0, shows the ic_upload drawable with a
 * content description. Both skip emitting when the changed flags allow it and the composer is
 * skipping.
 */
package app.gallery;

import V.S;
import V.v0_2;
import androidx.compose.runtime.Composer;
import com.garlero.sidebyside.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UploadButtonContent implements Function2 {
    public static final UploadButtonContent TEXT = new UploadButtonContent(0);
    public static final UploadButtonContent ICON = new UploadButtonContent(1);
    public final int variant;

    public UploadButtonContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Any value other than 0 takes the icon branch.
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    Composer composerImpl;
                    // Nothing changed and the composer may skip: keep the previous content.
                    if ((((Number) o2).intValue() & 0xb) == 2 && (composerImpl = composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        v0_2.b(c4.e_2.K(composer, R.string.add_from_device), null, 0L, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    Composer composerImpl;
                    // Same test as variant 0: flags 2 give 2 & 0xb = 2 and allow a skip, while
                    // flags 3 give 3 and force the icon to be emitted.
                    if ((((Number) o2).intValue() & 0xb) == 2 && (composerImpl = composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        S.a(a.a_2.F(R.drawable.ic_upload, composer, 0), "Extended floating action button.", null, 0L, composer, 56,
                                12);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

}

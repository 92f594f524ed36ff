/*
 * Composable lambda that calls UiHelpers.drawDownloadProgress with the callbacks, both flags and
 * the list captured at construction. The composer comes from the first argument, and the second
 * argument is ignored.
 */
package app.media.download;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.util.UiHelpers;
import kotlin.Unit;

public final class MediaPickerInvoker implements Function2 {
    public final boolean allowMultiple;
    public final boolean allowVideo;
    public final int flags;
    public final Function1 state;
    public final List selection;
    public final Function0 launcher;

    public MediaPickerInvoker(Function1 state, Function0 launcher, boolean allowMultiple, boolean allowVideo, List types, int flags) {
        this.state = state;
        this.launcher = launcher;
        this.allowMultiple = allowMultiple;
        this.allowVideo = allowVideo;
        this.selection = types;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer comp = (Composer) composer;
        // Bit 0 of the stored mask is set before conversion by updateChangedFlags; for example,
        // stored flags 6 become 7.
        int dirty = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

        UiHelpers.drawDownloadProgress(state, launcher, allowMultiple, allowVideo, selection, comp, dirty);
        return Unit.INSTANCE;
    }
}

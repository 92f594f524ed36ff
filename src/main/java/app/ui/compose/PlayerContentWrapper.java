/*
 * One class for two composable calls, chosen by which constructor ran: kind 0 forwards to
 * VideoPlayerKt.VideoFromResource, and kind 1 to ToolbarButtonsKt.toolbarButton. Shared fields
 * hold different types per kind, with value holding a LifecycleOwner or a String and callback a
 * State or a Function0. invoke's casts therefore hold only while kind matches the constructor that
 * filled them. Each call gets the Composer from invoke's first argument.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.editor.bottom.ToolbarButtonsKt;

public final class PlayerContentWrapper implements Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier composer;
    public final Object value;
    public final int key;
    public final Object callback;
    public final boolean playWhenReady;
    public final int changed;
    public final int defaults;


    /**
     * Kind 0: uri is an int resource id kept in key, and modifier and defaultColor end up in
     * changed and defaults.
     */
    public PlayerContentWrapper(androidx.compose.ui.Modifier composer, androidx.lifecycle.LifecycleOwner source, int uri,
                                androidx.compose.runtime.State playerState, boolean playWhenReady, int modifier, int defaultColor) {
        super();
        this.kind = 0;
        this.composer = composer;
        this.value = source;
        this.key = uri;
        this.callback = playerState;
        this.playWhenReady = playWhenReady;
        this.changed = modifier;
        this.defaults = defaultColor;
    }

    /**
     * Kind 1: iconRes goes to key, selected reuses playWhenReady, and onClick is kept in callback.
     */
    public PlayerContentWrapper(androidx.compose.ui.Modifier composer,
                                String label, int iconRes, boolean selected,
                                Function0 onClick,
                                int i, int i2) {
        super();
        this.kind = 1;
        this.composer = composer;
        this.value = label;
        this.key = iconRes;
        this.playWhenReady = selected;
        this.callback = onClick;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) flags).getClass();
        switch (kind) {
            case 0: {
                int defaultFlags = this.defaults;
                androidx.compose.ui.Modifier modifier = this.composer;
                int resource = this.key;
                boolean play = this.playWhenReady;
                Object source = this.value;
                androidx.compose.runtime.State stateDelegate = (androidx.compose.runtime.State) this.callback;
                int changedFlags = this.changed;
                // Here defaults, with its low bit set, goes through Y.d_2.a0, so defaults 2
                // becomes 3 first. changed is passed unchanged ahead of the Composer, and a
                // trailing 0 follows.
                int updatedFlags = Y.d_2.a0(defaultFlags | 1);
                VideoPlayerKt.VideoFromResource(modifier, (androidx.lifecycle.LifecycleOwner) source, resource, stateDelegate, play, changedFlags, composer, updatedFlags, 0);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = this.changed;
                androidx.compose.ui.Modifier modifier = this.composer;
                String label = (String) this.value;
                int iconRes = this.key;
                boolean selected = this.playWhenReady;
                Function0 action = (Function0) this.callback;
                int defaultFlags = this.defaults;
                // This branch reverses kind 0: changed gets the low bit and goes through Y.d_2.a0,
                // and defaults is passed as is.
                int updatedFlags = Y.d_2.a0(changedFlags | 1);
                ToolbarButtonsKt.toolbarButton(modifier, label, iconRes, selected, action, composer, updatedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Holds no state; the Theme constructor only delegates to the private no-argument constructor.
 */
package app.ui.util2;

import android.content.res.Resources.Theme;

public final class IconFactory {

    private IconFactory() {}

    public IconFactory(Theme theme) {
        this();
    }

}

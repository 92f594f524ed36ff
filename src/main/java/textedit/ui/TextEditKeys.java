/*
 * Two string preference keys, named last_entered_text and last_text_edit_config, each built once
 * by a helper at class initialization.
 */
package textedit.ui;

import androidx.datastore.preferences.core.Preferences;

public abstract class TextEditKeys {
    public static final Preferences.Key<String> lastEnteredTextKey;
    public static final Preferences.Key<String> lastTextEditConfigKey;

    static {
        lastEnteredTextKey = com.facebook.imageutils.c_2.E("last_entered_text");
        lastTextEditConfigKey = com.facebook.imageutils.c_2.E("last_text_edit_config");
    }
}

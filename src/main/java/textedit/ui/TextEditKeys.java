package textedit.ui;

import U1.f_2;

public abstract class TextEditKeys {
    public static final f_2 lastEnteredTextKey;
    public static final f_2 lastTextEditConfigKey;

    static {
        // Both keys are created once, when the class loads, and are shared.
        lastEnteredTextKey = com.facebook.imageutils.c_2.E("last_entered_text");
        lastTextEditConfigKey = com.facebook.imageutils.c_2.E("last_text_edit_config");
    }
}

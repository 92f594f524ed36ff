package app.fonts;

import i9.X_2;

public final class FontSettingsBuilder implements Cloneable {
    public final FontSettings defaultInstance;
    public i9.w_2 instance;

    public FontSettingsBuilder() {
        FontSettings defaultInstance = FontSettings.defaultInstance;
        this.defaultInstance = defaultInstance;
        // Per the message, a true g() means the default is still mutable. It is rejected so edits
        // cannot reach the shared default.
        if (defaultInstance.g()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
        this.instance = defaultInstance.i();
    }

    @Override
    public final Object clone() {
        FontSettings fs2 = this.defaultInstance;
        // The copy starts as a fresh builder from NEW_BUILDER. Its instance is then replaced with
        // this one's.
        FontSettingsBuilder builder = (FontSettingsBuilder) fs2.d(i9.v_2.NEW_BUILDER);
        i9.w_2 m2 = this.instance;
        if (m2.g()) {
            // Freeze the mutable message before the copy shares it
            X_2.c.a(m2.getClass()).b(m2);
            m2.h();
            // Re-read after freezing. Both builders then share one frozen instance.
            m2 = this.instance;
        }
        builder.instance = m2;
        return builder;
    }
}

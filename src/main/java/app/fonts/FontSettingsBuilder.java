package app.fonts;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

/** Builder of {@link FontSettings}; it starts from the shared, immutable default instance. */
public final class FontSettingsBuilder extends GeneratedMessageLite.Builder<FontSettings, FontSettingsBuilder> {
    public final FontSettings defaultInstance;

    public FontSettingsBuilder() {
        // Edits are copied on write, so they never reach the shared default.
        super(FontSettings.defaultInstance);
        this.defaultInstance = FontSettings.defaultInstance;
    }
}

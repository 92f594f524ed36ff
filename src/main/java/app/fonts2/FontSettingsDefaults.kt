/*
 * Exposes FontSettings.defaultInstance as the default value for font settings.
 */
package app.fonts2

import app.fonts.FontSettings

object FontSettingsDefaults {
    val defaultInstance: FontSettings = FontSettings.defaultInstance
}

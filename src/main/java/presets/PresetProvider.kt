package presets

import android.content.Context

/** The editor's presets, read from the app's resources. */
class PresetProvider(val context: Context)

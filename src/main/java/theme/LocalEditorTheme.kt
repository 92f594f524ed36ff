package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The editor's theme colors; outside a provider the default EditorColors. */
val LocalEditorTheme: ProvidableCompositionLocal<EditorColors> = staticCompositionLocalOf { EditorColors() }

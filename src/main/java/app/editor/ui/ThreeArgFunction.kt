package app.editor.ui

import androidx.compose.foundation.layout.RowScope

/** Lowered button content: the button's row scope, the composer and the changed flags. */
typealias ThreeArgFunction = (RowScope, androidx.compose.runtime.Composer, Int) -> Any

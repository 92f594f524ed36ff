package app.editor.ui

/** Lowered button content: the button's row scope, the composer and the changed flags. */
typealias ThreeArgFunction = (ButtonScope, androidx.compose.runtime.Composer, Int) -> Any

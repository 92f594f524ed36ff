package app.editor.common

/** No-argument callback of the shared factory (kind 8 does nothing). */
typealias NoArgAction = app.sheet.LocalValueFactory

package app.editor.common

/** The editor's bottom sheet: its state, title and content. */
typealias SheetStateHolder = app.sheet.BottomSheetData

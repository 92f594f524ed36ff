package app.edit

/** The logo editor's view model (shape, scale factor, rendering progress). */
typealias EditVM = app.sharelogo.ui.EditViewModel

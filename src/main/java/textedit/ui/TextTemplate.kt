package textedit.ui

/** A text style preset (see [TextStyleTemplate]). */
typealias TextTemplate = TextStyleTemplate

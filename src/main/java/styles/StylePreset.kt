package styles

/** A preset style of text labels (see textedit.ui.TextStyleTemplate). */
typealias StylePreset = textedit.ui.TextStyleTemplate

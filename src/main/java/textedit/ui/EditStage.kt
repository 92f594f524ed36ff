package textedit.ui

/** The style panel's tabs, in the order the tab row lists them (see [StyleCategory]). */
typealias EditStage = StyleCategory

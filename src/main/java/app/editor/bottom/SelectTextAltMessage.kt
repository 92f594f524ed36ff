package app.editor.bottom

/** Shows one of the text selection messages (TitleSaver: the first when told true). */
typealias SelectTextAltCoroutine = TitleSaver

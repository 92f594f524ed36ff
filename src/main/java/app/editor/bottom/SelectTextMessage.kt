package app.editor.bottom

/** Shows one of the sticker selection messages (TitleSaver: the first when told true). */
typealias SelectTextCoroutine = TitleSaver

package app.editor

/** Double tap on a stage element: a label opens in the text editor. */
typealias TextEditAction = TextEditLambda

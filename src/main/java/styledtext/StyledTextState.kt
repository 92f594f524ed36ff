package styledtext

/** What the text editor shows under the text (see [app.ui.text.KeyboardState]). */
typealias StyledTextState = app.ui.text.KeyboardState

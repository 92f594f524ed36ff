package app.input

/** An input method action to be performed (its ImeAction value). */
class Layout(val action: Int)

package app.input

/** A request of the input method to perform an action (its ImeAction value). */
class Measure(val action: Int)

package app.ui.compose

/** An option of a selection panel: one constant of an enum (the panel offers all of them). */
typealias SelectableOption = Enum<*>

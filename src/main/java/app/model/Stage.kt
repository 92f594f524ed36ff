package app.model

/** A stage of the editor that a chip can select; [title] names it. */
interface Stage {
    val title: String
}

package panels

/** What happened to a bottom panel: it was dismissed, or its expanded state was toggled. */
enum class PanelEvent {
    DISMISS,
    TOGGLE,
}

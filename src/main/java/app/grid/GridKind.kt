package app.grid

/** The kinds of media a chooser grid can list. */
enum class GridKind {
    IMAGE,
    VIDEO,
}

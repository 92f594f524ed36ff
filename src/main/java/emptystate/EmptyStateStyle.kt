package emptystate

/** The look of an empty list: its colours (packed) and the picture shown ([imageRes]). */
class EmptyStateStyle(
    val background: Long,
    val surface: Long,
    val card: Long,
    val title: Long,
    val text: Long,
    val imageRes: Int,
)

package Q1

/** The state in which a text field's selection handles stay hidden. */
open class Q_2

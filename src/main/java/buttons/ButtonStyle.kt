package buttons

/** A button's colours (packed): background, content and border. */
class ButtonStyle(val background: Long = 0xFF080C12L, val content: Long = 0xFFFFFFFFL, val border: Long = 0L) {
    /** The Java form: bit i of [defaults] set means parameter i takes its default. */
    constructor(background: Long, content: Long, border: Long, defaults: Int) : this(
        if (defaults and 1 != 0) 0xFF080C12L else background,
        if (defaults and 2 != 0) 0xFFFFFFFFL else content,
        if (defaults and 4 != 0) 0L else border,
    )
}

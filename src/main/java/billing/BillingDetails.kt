package billing

/** The colours (packed) of a billing detail row: its accent and its background. */
class BillingDetails(val accent: Long = 0xFFFFC124L, val background: Long = 0xFFFFFFFFL) {
    /** The Java form: bit i of [defaults] set means parameter i takes its default. */
    constructor(accent: Long, background: Long, defaults: Int) : this(
        if (defaults and 1 != 0) 0xFFFFC124L else accent,
        if (defaults and 2 != 0) 0xFFFFFFFFL else background,
    )
}

package app.billing

/**
 * The paywall's colours (ARGB), sizes and text styles, handed to its content through
 * bb.BillingStateHolder.LOCAL.
 */
class BillingSource(
    val background: Long = 0xFFFFFFFFL,
    val titleStyle: Any? = null,
    val title: Long = 0xFF080C12L,
    val text: Long = 0xFF080C12L,
    val accent: Long = 0xFFFFD9DCL,
    val textStyle: Any? = null,
    val button: Long = 0xFF080C12L,
    val buttonText: Long = 0xFFFFFFFFL,
    val card: Long = 0xFFFFFFFFL,
    val cardSelected: Long = 0xFFFFD9DCL,
    val cornerRadius: Int = 16,
    val border: Long = 0xFFE1E1E2L,
    val captionStyle: Any? = null,
    val padding: Int = 16,
    val close: Long = 0xFF080C12L,
    val closeStyle: Any? = null,
) {
    /** The form that Java callers use: a set bit i of [mask] keeps the default of value i. */
    constructor(
        background: Long, titleStyle: Any?, title: Long, text: Long, accent: Long, textStyle: Any?,
        button: Long, buttonText: Long, card: Long, cardSelected: Long, cornerRadius: Int, border: Long,
        captionStyle: Any?, padding: Int, close: Long, closeStyle: Any?, mask: Int,
    ) : this(
        if (mask and (1 shl 0) != 0) 0xFFFFFFFFL else background,
        if (mask and (1 shl 1) != 0) null else titleStyle,
        if (mask and (1 shl 2) != 0) 0xFF080C12L else title,
        if (mask and (1 shl 3) != 0) 0xFF080C12L else text,
        if (mask and (1 shl 4) != 0) 0xFFFFD9DCL else accent,
        if (mask and (1 shl 5) != 0) null else textStyle,
        if (mask and (1 shl 6) != 0) 0xFF080C12L else button,
        if (mask and (1 shl 7) != 0) 0xFFFFFFFFL else buttonText,
        if (mask and (1 shl 8) != 0) 0xFFFFFFFFL else card,
        if (mask and (1 shl 9) != 0) 0xFFFFD9DCL else cardSelected,
        if (mask and (1 shl 10) != 0) 16 else cornerRadius,
        if (mask and (1 shl 11) != 0) 0xFFE1E1E2L else border,
        if (mask and (1 shl 12) != 0) null else captionStyle,
        if (mask and (1 shl 13) != 0) 16 else padding,
        if (mask and (1 shl 14) != 0) 0xFF080C12L else close,
        if (mask and (1 shl 15) != 0) null else closeStyle,
    )
}

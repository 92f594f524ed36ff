package pe

/** R8 name of kotlin.Pair, used raw: `g` is first, `r` is second. */
typealias m_2 = Pair<Any?, Any?>

/** first */
val <A, B> Pair<A, B>.g: A
    get() = first

/** second */
val <A, B> Pair<A, B>.r: B
    get() = second

package k2

/** R8 name of androidx.media3.common.ParserException. */
typealias J_2 = androidx.media3.common.ParserException

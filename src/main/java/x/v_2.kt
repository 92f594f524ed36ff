package x

/** R8 name of androidx.compose.foundation.BorderStroke. */
typealias v_2 = androidx.compose.foundation.BorderStroke

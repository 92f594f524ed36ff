package J

/** R8 name of androidx.compose.foundation.shape.RoundedCornerShape. */
typealias e_2 = androidx.compose.foundation.shape.RoundedCornerShape

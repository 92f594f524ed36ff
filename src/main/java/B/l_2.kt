package B

/** R8 name of androidx.compose.foundation.interaction.MutableInteractionSource. */
typealias l_2 = androidx.compose.foundation.interaction.MutableInteractionSource

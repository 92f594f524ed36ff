package B

/** R8 name of androidx.compose.foundation.interaction.HoverInteraction.Enter. */
typealias h_2 = androidx.compose.foundation.interaction.HoverInteraction.Enter

package B

/** R8 name of androidx.compose.foundation.interaction.Interaction. */
typealias k = androidx.compose.foundation.interaction.Interaction

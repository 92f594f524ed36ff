package B

/** R8 name of androidx.compose.foundation.interaction.PressInteraction.Press. */
typealias n_2 = androidx.compose.foundation.interaction.PressInteraction.Press

package B

/** R8 name of androidx.compose.foundation.interaction.FocusInteraction.Focus. */
typealias d_2 = androidx.compose.foundation.interaction.FocusInteraction.Focus

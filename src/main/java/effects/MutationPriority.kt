package effects

/** foundation's MutatePriority (Default, UserInput, PreventUserInput). */
typealias MutationPriority = androidx.compose.foundation.MutatePriority

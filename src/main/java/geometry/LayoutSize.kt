package geometry

import androidx.compose.ui.unit.Constraints

/** Layout constraints (compose-ui's Constraints) under an invented name. */
typealias LayoutSize = Constraints

/** The constraints themselves, for code that wraps constraints it already holds. */
fun LayoutSize(constraints: Constraints): Constraints = constraints

package motion

/** A boxed Velocity (built from its packed form: x's float bits high, y's low). */
typealias VelocityValue = androidx.compose.ui.unit.Velocity

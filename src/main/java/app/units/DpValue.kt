package app.units

/** A boxed Dp. */
typealias DpValue = androidx.compose.ui.unit.Dp

package nodes

/** Forces a new measure pass of a layout node. */
typealias Remeasurement = androidx.compose.ui.layout.Remeasurement

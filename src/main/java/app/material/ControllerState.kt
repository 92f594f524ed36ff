package app.material

/** The values of a navigation drawer: Closed, Open (material3's DrawerValue). */
typealias ControllerState = androidx.compose.material3.DrawerValue

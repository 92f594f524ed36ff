package app.material

import androidx.compose.material3.DrawerState
import androidx.compose.ui.unit.Density

/** A navigation drawer's state as the drawer tells it the density it measures in (material3's DrawerState). */
typealias Slot = DrawerState

/** The density that the drawer's anchors are computed in (DrawerState's internal density). */
var Slot.density: Density?
    get() = DrawerDensity.get(this)
    set(value) {
        DrawerDensity.set(this, value)
    }

package Q

/** R8 name of androidx.compose.material.TabPosition. */
typealias L2_2 = androidx.compose.material.TabPosition

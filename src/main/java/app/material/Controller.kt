@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.material

import androidx.compose.material3.DrawerState
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.material3.DrawerValue

/** The state of a navigation drawer (material3's DrawerState). */
typealias Controller = DrawerState

/** The anchored-drag state that moves the drawer. */
internal val Controller.anchoredState: AnchoredDraggableState<DrawerValue>
    get() = anchoredDraggableState

/** Whether the drawer may change to a value. */
internal val <T> AnchoredDraggableState<T>.confirmChange: (T) -> Boolean
    get() = confirmValueChange

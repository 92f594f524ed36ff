package Gc

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified

/** R8 name of com.google.firebase.components.ComponentContainer. */
typealias j_2 = ComponentContainer

/** get(qualified). */
fun <T> ComponentContainer.g(qualified: Qualified<T>): T = get(qualified)

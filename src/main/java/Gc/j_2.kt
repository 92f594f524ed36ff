package Gc

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified


/** get(qualified). */
fun <T> ComponentContainer.g(qualified: Qualified<T>): T = get(qualified)

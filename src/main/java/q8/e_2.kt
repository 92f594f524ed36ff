package q8

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

/**
 * R8 form of Firebase's ComponentFactory: the app's factories implement `d` (create under its
 * R8 name); Firebase calls create, which runs d.
 */
interface e_2 : ComponentFactory<Any> {
    fun d(container: ComponentContainer): Any

    override fun create(container: ComponentContainer): Any = d(container)
}

package components

import com.google.firebase.components.ComponentContainer
/** Builds a component from the dependencies in [container]. */
interface ComponentBuilder {
    fun createComponent(container: ComponentContainer): Any?
}

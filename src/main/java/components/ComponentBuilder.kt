package components

import container.DependencyContainer

/** Builds a component from the dependencies in [container]. */
interface ComponentBuilder {
    fun createComponent(container: DependencyContainer): Any?
}

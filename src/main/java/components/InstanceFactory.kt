package components

/** Builds a component's instance from the [ComponentScope] it is registered in. */
interface InstanceFactory {
    fun toList(values: ComponentScope): Any?
}

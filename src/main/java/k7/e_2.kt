package k7

import kotlin.reflect.KClass

/** Class-name helpers. */
object e_2 {
    /** The qualified name of [klass] (its simple JVM name when it has none). */
    @JvmStatic
    fun v(klass: KClass<*>): String = klass.qualifiedName ?: klass.java.name
}

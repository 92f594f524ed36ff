package Ee

import kotlin.reflect.KClass

/** R8 name of kotlin.jvm.internal.Reflection. */
object x_2 {
    /** getOrCreateKotlinClass(javaClass) */
    @JvmStatic
    fun a(javaClass: Class<*>): KClass<*> = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass)
}

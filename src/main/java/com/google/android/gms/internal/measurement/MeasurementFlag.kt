package com.google.android.gms.internal.measurement

import java.util.concurrent.ConcurrentHashMap

/**
 * A measurement flag: its [name], its [defaultValue], and the value set for it (from the flag
 * configuration) that a() reads instead when there is one.
 */
class MeasurementFlag<T : Any>(@JvmField val name: String, @JvmField val defaultValue: T) {

    /** The current value of the flag. */
    @Suppress("UNCHECKED_CAST")
    fun a(): T = (values[name] as T?) ?: defaultValue

    /** Sets the flag's value; null goes back to the default. */
    fun set(value: T?) {
        if (value == null) values.remove(name) else values[name] = value
    }

    override fun toString(): String = name + "=" + a()

    companion object {
        private val values = ConcurrentHashMap<String, Any>()
    }
}

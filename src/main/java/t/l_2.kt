package t

import androidx.collection.ArrayMap

/** R8 name of androidx.collection.ArrayMap, used raw; members under their R8 names below. */
typealias l_2 = ArrayMap<Any?, Any?>

/** size. */
fun ArrayMap<Any?, Any?>.h(): Int = size

/** keyAt(index). */
fun ArrayMap<Any?, Any?>.e(index: Int): Any? = keyAt(index)

/** valueAt(index). */
fun ArrayMap<Any?, Any?>.i(index: Int): Any? = valueAt(index)

/** put(key, value). */
fun ArrayMap<Any?, Any?>.f(key: Any?, value: Any?): Any? = put(key, value)

/** clear(). */
fun ArrayMap<Any?, Any?>.a() = clear()

package De

/** R8 name of kotlin.jvm.functions.Function3, used raw (Function3<Object, Object, Object, Object>). */
typealias f_2 = (Any?, Any?, Any?) -> Any?

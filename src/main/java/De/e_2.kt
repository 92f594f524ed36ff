package De

/** R8 name of kotlin.jvm.functions.Function2, used raw (Function2<Object, Object, Object>). */
typealias e_2 = (Any?, Any?) -> Any?

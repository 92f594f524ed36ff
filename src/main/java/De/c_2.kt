package De

/** R8 name of kotlin.jvm.functions.Function1, used raw (Function1<Object, Object>). */
typealias c_2 = (Any?) -> Any?

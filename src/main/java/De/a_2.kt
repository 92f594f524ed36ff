package De

/** R8 name of kotlin.jvm.functions.Function0, used raw (Function0<Object>). */
typealias a_2 = () -> Any?

package pe

/** R8 name of kotlin.Lazy. */
typealias r_2<T> = Lazy<T>

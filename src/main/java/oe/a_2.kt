package oe

/** javax.inject.Provider under its R8 name. */
typealias a_2<T> = javax.inject.Provider<T>

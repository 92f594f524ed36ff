package w7

/** A measurement service state; [I] is the value that its result job reports. */
class S(@JvmField var I: Any? = null)

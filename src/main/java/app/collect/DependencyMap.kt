package app.collect

/**
 * A hash set laid out as androidx.collection's ScatterSet: [elements] by slot, and one metadata
 * byte per slot packed eight to a word of [metadata] (a byte below 0x80 marks a full slot).
 */
class DependencyMap(val elements: Array<Any?>, val metadata: LongArray)

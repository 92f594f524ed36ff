package app.collections

/**
 * A value relayed by the flow bridge to its upstream and downstream collectors; the bridge passes
 * it on unchanged, whatever it holds.
 */
typealias C_2 = Any

package app.collections

/** A single value emitted by a flow. */
typealias FlowValue = Any?

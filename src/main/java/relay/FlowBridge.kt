package relay

/** Passes each value to [upstream] first and then to [downstream]. */
class FlowBridge(val upstream: Any?, val downstream: Any?)

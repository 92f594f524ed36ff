package app.bridge

/** Wraps the platform object ([value]) that a compat class works on. */
class Wrapper(@JvmField val value: Any)

package loader

/** Loading finished with [data]. */
class LoadedState(@JvmField val data: Any?) : LoadState

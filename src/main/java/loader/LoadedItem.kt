package loader

/** Loaded data in drawable form (see wrap.Converters). */
class LoadedItem(@JvmField val value: Any?)

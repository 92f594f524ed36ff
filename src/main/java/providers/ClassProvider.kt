package providers

/** The type converters that a Room DAO needs, as its `*_Impl.getRequiredConverters()` lists them. */
typealias ClassProvider = List<Class<*>>

package datastorecore

/** Runs [migrations] when the data store first reads its data. */
class MigrationsInitializer(val migrations: List<*>, val unused: Any?)

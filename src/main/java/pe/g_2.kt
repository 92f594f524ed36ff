package pe

/** R8 name of the synchronized Lazy implementation (internal); its public type is kotlin.Lazy, used raw. */
typealias g_2 = Lazy<Any?>

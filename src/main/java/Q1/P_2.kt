@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Q1

/**
 * R8 name of androidx.datastore.core.DataStoreImpl (internal); EventCollector kind 3 is its
 * update-notification collector.
 */
internal typealias P_2 = androidx.datastore.core.DataStoreImpl<*>

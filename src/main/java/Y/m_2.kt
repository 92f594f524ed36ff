package Y

/** R8 name of androidx.compose.runtime.Composer. Members called under R8 names are in q_2.kt. */
typealias m_2 = androidx.compose.runtime.Composer

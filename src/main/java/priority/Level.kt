package priority

/** The priority of data transport events. */
typealias Level = com.google.android.datatransport.Priority

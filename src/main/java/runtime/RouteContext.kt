package runtime

/** Where a data transport sends its events, and with what priority (datatransport's TransportContext). */
typealias RouteContext = com.google.android.datatransport.runtime.TransportContext

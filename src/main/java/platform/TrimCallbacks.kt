package platform

/** Component callbacks that Compose registers on the application context (memory trims). */
typealias TrimCallbacks = android.content.ComponentCallbacks2

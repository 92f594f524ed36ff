package platform

/** Component callbacks that Compose registers on the application context (configuration changes). */
typealias Callbacks = android.content.ComponentCallbacks2

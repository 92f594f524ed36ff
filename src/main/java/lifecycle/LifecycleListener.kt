package lifecycle

/** Glide's LifecycleListener under an invented name. */
typealias LifecycleListener = com.bumptech.glide.manager.LifecycleListener

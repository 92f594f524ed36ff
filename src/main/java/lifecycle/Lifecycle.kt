package lifecycle

/** Glide's Lifecycle under an invented name. */
typealias Lifecycle = com.bumptech.glide.manager.Lifecycle

package loader

/** The core of an image loader; [coordinator] is made on first use. */
class ImageLoaderCore(coordinatorFactory: () -> Any?) {
    val coordinator: Lazy<Any?> = lazy(coordinatorFactory)
}

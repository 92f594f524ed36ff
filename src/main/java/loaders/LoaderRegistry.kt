package loaders

/** The registered loaders, asked in order for a model. */
class LoaderRegistry(initialCapacity: Int) {
    private val loaders = ArrayList<MediaLoader>(initialCapacity)

    @Synchronized
    fun register(loader: MediaLoader) {
        loaders.add(loader)
    }

    /** The first registered loader that handles [model], or null. */
    @Synchronized
    fun loaderFor(model: Any): MediaLoader? = loaders.firstOrNull { it.handles(model) }
}

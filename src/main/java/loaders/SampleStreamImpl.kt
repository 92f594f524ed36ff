package loaders

import com.bumptech.glide.load.data.DataFetcher

/** A loader that hands each model to the registered loader for it. */
class SampleStreamImpl(@JvmField val registry: LoaderRegistry, @JvmField val kind: Int) : MediaLoader {
    override fun handles(model: Any): Boolean = registry.loaderFor(model) != null

    override fun buildFetcher(model: Any): DataFetcher<*>? = registry.loaderFor(model)?.buildFetcher(model)
}

package loaders

/** A stream of samples that a renderer reads. */
interface SampleStream {
    /** Whether data can be read now. */
    fun isReady(): Boolean
}

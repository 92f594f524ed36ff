package keys

/** The cache key of an image loaded from [url]; [kind] 2 marks a network image. */
data class UrlKey(val url: String, val kind: Int)

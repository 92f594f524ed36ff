package request

/** What coordinates an image loader's requests. */
interface CoordinatorHost

package compat

/** Callbacks of loaded content: told when the content was shown and when it failed. */
interface ContentCallbacks {
    fun onShown(item: Any?)

    fun onError(error: Throwable)
}

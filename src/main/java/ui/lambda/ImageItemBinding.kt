package ui.lambda

import app.binding.ValueBinding

/**
 * The item provider of a lazy list (Compose's LazyListItemProviderImpl): the list's [state], its
 * [content] and the key-index map of the items near the visible ones.
 */
class ImageItemBinding(val state: ImageItem, val content: PreferenceFile, val keyIndexMap: ValueBinding)

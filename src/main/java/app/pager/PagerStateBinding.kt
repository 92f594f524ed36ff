package app.pager

import app.binding.ValueBinding

/**
 * The item provider of a pager (Compose's PagerLazyLayoutItemProvider): the pager's [state], its
 * pages and the key-index map of the pages near the current one.
 */
class PagerStateBinding(val state: PagerStateHandler, val content: PagerValue, val keyIndexMap: ValueBinding)

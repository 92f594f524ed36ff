package app.pager

import ui.lambda.ImageItem

/**
 * The state of a pager (Compose's PagerState): [source] is its scroll position, whose range is
 * the pages near the current one.
 */
class PagerStateHandler(val source: ImageItem.Source)

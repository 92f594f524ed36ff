package loading

/** What fetches bitmaps for the image loader: the context whose resources the drawables use. */
typealias BitmapFetcher = android.content.Context

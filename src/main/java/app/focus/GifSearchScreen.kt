package app.focus

import android.view.View
import com.giphy.sdk.ui.pagination.GPHContent

/** The GIF search screen: its views and the content its grid shows. */
class GifSearchScreen(val binding: Binding) {

    /** The content the grid shows now (trending, a search, the recents). */
    var currentContent: GPHContent? = null

    /** The views of the screen. */
    class Binding(val gifsRecycler: View)
}

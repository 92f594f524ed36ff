package B0

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.media.download.MediaSource
import com.garlero.sidebyside.R

/** Provision checks, icons and the media picker's tabs and pager, kept by R8 as statics of one class. */
object c_2 {

    /**
     * A value handed out by a provider must not be null (Dagger's checkNotNullFromProvides); it is
     * returned unchanged.
     */
    @JvmStatic
    fun <T> r(value: T?): T = value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

    /** The close icon (Icons.Filled.Close). */
    @JvmStatic
    fun w(): ImageVector = Icons.Filled.Close

    /**
     * The tabs of the media picker, one per source in [sources]; the tab of [selected] is marked,
     * tapping a tab hands its source to [onSelect].
     */
    @Composable
    fun i(modifier: Modifier?, sources: List<MediaSource>, selected: Any?, onSelect: (Any?) -> Any?) {
        val selectedIndex = sources.indexOf(selected).coerceAtLeast(0)
        ScrollableTabRow(selectedTabIndex = selectedIndex, modifier = (modifier ?: Modifier).fillMaxWidth()) {
            sources.forEachIndexed { index, source ->
                Tab(
                    selected = index == selectedIndex,
                    onClick = { onSelect(source) },
                    text = { Text(sourceTitle(source)) }
                )
            }
        }
    }

    @Composable
    private fun sourceTitle(source: MediaSource): String = when (source) {
        MediaSource.GALLERY -> stringResource(R.string.choose_from_gallery)
        MediaSource.COLLECTIONS -> stringResource(R.string.all)
        MediaSource.PEXELS_IMAGE -> "Pexels"
        MediaSource.PEXELS_VIDEO -> "Pexels Video"
        MediaSource.UNSPLASH -> "Unsplash"
        MediaSource.COLORS -> stringResource(R.string.colors)
    }

    /** The horizontally paged content of [state] (HorizontalPager). */
    @Composable
    fun m(
        state: PagerState,
        modifier: Modifier = Modifier,
        verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
        pageContent: @Composable PagerScope.(page: Int) -> Unit
    ) {
        HorizontalPager(state = state, modifier = modifier, verticalAlignment = verticalAlignment, pageContent = pageContent)
    }
}

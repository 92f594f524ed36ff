/*
 * Row content for a choose-from-gallery button: a plus icon followed by the localized label.
 */
package app.sharelogo.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garlero.sidebyside.R

object GalleryButtonContent {

    /**
     * As a RowScope extension operator, it can only be called inside Row-scoped content, such as a
     * button's.
     */
    @Composable
    operator fun RowScope.invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_add),
            contentDescription = "plus icon"
        )
        Text(text = stringResource(R.string.choose_from_gallery))
    }

}

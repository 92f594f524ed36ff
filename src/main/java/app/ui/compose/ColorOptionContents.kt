package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garlero.sidebyside.R

/** The icons drawn over the special swatches of a color row. */
object ColorOptionContents {
    /** Over the "no color" swatch. */
    val clearContent: @Composable BoxScope.() -> Unit = {
        Image(painterResource(R.drawable.ic_nocolor), contentDescription = null, modifier = Modifier.align(Alignment.Center))
    }

    /** Over the swatch that opens the color picker. */
    val customContent: @Composable BoxScope.() -> Unit = {
        Image(painterResource(R.drawable.ic_color_picker), contentDescription = null, modifier = Modifier.align(Alignment.Center))
    }
}

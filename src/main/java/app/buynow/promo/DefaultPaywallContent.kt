package app.buynow.promo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garlero.sidebyside.R

/** The top of a buy-now screen when its caller gives none: the home picture. */
val DefaultPaywallContent: @Composable ColumnScope.() -> Unit = {
    Image(
        painterResource(R.drawable.img_home),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 16.dp),
    )
}

/*
 * Supplies composable pieces for editor buttons: a save label made of a download icon and a
 * semibold text, a share icon, and two index-based entries that pass the index and a content
 * lambda from EditorComposables to c_2.g. The save and share pieces are RowScope extensions, so
 * they can only be called from inside a Row.
 */
package editor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.facebook.imagepipeline.nativecode.c_2
import com.garlero.sidebyside.R
import app.buynow.promo.PremiumBanner

class EditorButtonContent {
    @Composable
    operator fun invoke(index: Int) {
        c_2.g(index, EditorComposables.itemContent)
    }

    @Composable
    fun RowScope.saveContent() {
        // Reading the color once keeps the icon and the text in the same tint.
        val tint = PremiumBanner.premiumBackgroundColor
        Icon(
            painter = painterResource(R.drawable.ic_download_in_rectangle),
            contentDescription = "ic_download",
            tint = tint
        )
        Text(
            text = stringResource(R.string.save_to_gallery),
            modifier = Modifier.padding(start = 16.dp),
            color = tint,
            fontWeight = FontWeight.SemiBold
        )
    }

    @Composable
    operator fun RowScope.invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_btn_share),
            contentDescription = "ic_share",
            tint = PremiumBanner.premiumBackgroundColor
        )
    }

    @Composable
    fun alternateItem(index: Int) {
        c_2.g(index, EditorComposables.alternateItemContent)
    }
}

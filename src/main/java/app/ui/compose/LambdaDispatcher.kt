/*
 * Maps one argument to a result by the id given at construction: formatting floats as labels,
 * configuring navigation arguments and back-stack pops, reporting an attribution id, and
 * extracting keys or spans from list items. Any unlisted id returns Unit.
 */
package app.ui.compose

import alpha.AlphaOption
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.caltalia.sdk.Caltalia
import com.caltalia.sdk.CaltaliaAttributionProvider
import app.sticker.StickerCategoryEntity as GalleryItem
import app.gallery.PhotoModel as ImageFile

/** Single-argument callback whose behaviour is selected by [id]. */
class LambdaDispatcher(val id: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (id) {
            // Formats with one decimal in the default locale, e.g. 2.345f gives 2.3.
            1 -> "%.1f".format(value as Float)
            4 -> {
                Caltalia.addAttribution(CaltaliaAttributionProvider.firebase, null, value as String)
                Unit
            }
            7, 11 -> {
                (value as NavArgumentBuilder).type = u3.T.l
                Unit
            }
            8 -> {
                (value as NavOptionsBuilder).popUpTo(
                    "buynow/{premiumContentRequested}",
                    LambdaDispatcher(9) as PopUpToBuilder.() -> Unit
                )
                Unit
            }
            9 -> {
                (value as PopUpToBuilder).inclusive = true
                Unit
            }
            12 -> {
                (value as NavOptionsBuilder).popUpTo("Editor.Main")
                Unit
            }
            // The value is scaled by 100 and truncated, e.g. 0.456f gives 45px here and 45% for id
            // 15.
            13 -> "${((value as Float) * 100).toInt()}px"
            14 -> "${((value as Float) * 100f).toInt()}px"
            15 -> "${((value as Float) * 100).toInt()}%"
            20 -> (value as AlphaOption).value
            21 -> (value as GalleryItem).position
            // Negated so an ascending order on this key puts the largest updatedAt first.
            22 -> -(value as GalleryItem).updatedAt
            // Each item spans the full row width.
            23 -> GridItemSpan((value as LazyGridItemSpanScope).maxLineSpan)
            24 -> (value as ImageFile).fullUri
            25 -> true
            else -> Unit
        }
    }
}

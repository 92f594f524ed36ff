package app.ui.callbacks

import androidx.navigation.NavController
import com.garlero.music.ui.compose.SelectMusicVM
import com.garlero.staticsticker.ui.SelectStickerVM

/**
 * Hands the chosen item to the screen's caller and goes back. Kind 15: a sticker ([first] the
 * sticker view model, [second] the nav controller); any other kind: a track ([first] the nav
 * controller, [second] the music view model).
 */
class SelectionAction(private val first: Any?, private val kind: Int, private val second: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?) {
        when (kind) {
            15 -> {
                ((first as SelectStickerVM).stickerFactory as (Any?) -> Any?).invoke(item)
                (second as NavController).popBackStack("select_sticker.categories", true)
            }
            else -> {
                (second as SelectMusicVM).selection.invoke(item)
                (first as NavController).navigateUp()
            }
        }
    }
}

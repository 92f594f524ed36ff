/*
 * Stores one sticker's chosen tint by reading the current map from the view model's colors flow,
 * setting this sticker's entry, and writing the whole map back to settings as JSON.
 */
package app.cydanex

import android.app.Application
import app.model.ColorPalette
import app.util.SettingsRepository
import com.facebook.imageutils.c_2
import com.google.gson.Gson
import com.garlero.staticsticker.StickerVM
import kotlinx.coroutines.flow.first

class SaveTintColorLambda(
    private val viewModel: StickerVM,
    private val stickerId: Int,
    private val tintColor: ColorPalette,
) {
    suspend operator fun invoke() {
        // The first emitted map is copied into a new HashMap, so the entry is set on the copy. An
        // existing entry for stickerId is replaced.
        val currentTints = HashMap(viewModel.colorsFlow.first())
        currentTints[stickerId] = tintColor
        val updatedJson = Gson().toJson(currentTints)

        val context = viewModel.getApplication<Application>().applicationContext
        SettingsRepository.putString(context, c_2.E("cachedTintColorKey"), updatedJson)
    }
}

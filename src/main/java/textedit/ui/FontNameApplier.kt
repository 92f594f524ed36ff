package textedit.ui

import app.util.SettingsRepository
import com.garlero.textedit.TextEditVM

/**
 * Stores each typed text under "last_entered_text". [completion] is that of the compiled lambda it
 * stands for.
 */
class FontNameApplier(
    private val viewModel: TextEditVM,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(text: Any?) {
        SettingsRepository.putString(viewModel.context, TextEditKeys.lastEnteredTextKey, text.toString())
    }
}

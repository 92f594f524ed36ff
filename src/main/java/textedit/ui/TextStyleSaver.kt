package textedit.ui

import app.util.SettingsRepository
import com.garlero.textedit.TextEditVM
import com.google.gson.Gson

/**
 * Stores each text settings value (a [TextEditorConfig]) as JSON under "last_text_edit_config", so
 * the next new label starts with it. [completion] is that of the compiled lambda it stands for.
 */
class TextStyleSaver(
    private val viewModel: TextEditVM,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(config: Any?) {
        SettingsRepository.putString(viewModel.context, TextEditKeys.lastTextEditConfigKey, Gson().toJson(config))
    }
}

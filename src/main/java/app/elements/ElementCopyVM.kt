package app.elements

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.model.Element
import com.google.gson.Gson
import kotlinx.coroutines.launch

/** Copies stage elements to the clipboard, as the JSON of their data. */
class ElementCopyVM(app: Application) : AndroidViewModel(app) {
    private val gson = Gson()

    /** Copies [element]; [onCopied] is told whether it worked. */
    fun copyElement(element: Element, onCopied: suspend (Boolean) -> Unit) {
        viewModelScope.launch {
            val copied = try {
                val clipboard = getApplication<Application>().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("element", gson.toJson(element.toData())))
                true
            } catch (e: RuntimeException) {
                false
            }
            onCopied(copied)
        }
    }
}

package app.ui.logo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.logo.LogoItem
import kotlinx.coroutines.flow.StateFlow

/**
 * State of the logo choose screen: the saved [logos] to pick from, the preview [scale] (1f:
 * unscaled) and the logo picked among them ([selectedLogo], null until one is tapped).
 */
class LogoChooseState(
    val logos: StateFlow<List<LogoItem>>,
    val scale: LiveData<Float> = MutableLiveData(1f),
) {
    val selectedLogo = MutableLiveData<LogoItem?>(null)

    /** Picks [item]; tapping the picked logo again keeps it picked. */
    fun select(item: LogoItem) {
        selectedLogo.value = item
    }
}

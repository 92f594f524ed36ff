package saver

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver

object Savers {
    /** The saver that keeps any value the saved-state registry can store. */
    @JvmField
    val autoSaver: Saver<Any?, Any> = autoSaver()
}

package saveable

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/** The Saver that Saver(save, restore) builds: [save] turns a value into a saveable one, [restore] back. */
fun <Original, Saveable : Any> SaverImpl(
    save: (SaverScope, Original) -> Saveable?,
    restore: (Saveable) -> Original?,
): Saver<Original, Saveable> = Saver(save, restore)

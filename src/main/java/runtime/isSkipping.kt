package runtime

import androidx.compose.runtime.Composer

/** ComposerImpl.isSkipping(): whether the current group may skip, the Composer's skipping. */
fun Composer.isSkipping(): Boolean = skipping

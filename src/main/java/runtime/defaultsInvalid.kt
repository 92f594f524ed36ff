package runtime

import androidx.compose.runtime.Composer

/** ComposerImpl.defaultsInvalid(): whether the defaults resolved last time must be computed again. */
fun Composer.defaultsInvalid(): Boolean = defaultsInvalid

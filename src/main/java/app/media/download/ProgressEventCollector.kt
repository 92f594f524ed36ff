/*
 * Combines per-item load events into one overall progress across total items. A finished item adds
 * 1/total whether it succeeded or failed, and a loading item shows that running sum plus its own
 * share. total must be nonzero.
 */
package app.media.download

import Ee.w_2
import Y.Z_2
import android.net.Uri
import app.state.LoadState
import app.state.LoadStatus
import Ee.g
import kotlin.jvm.internal.Ref

internal fun collectProgressEvent(
    state: LoadState,
    media: UrlMedia,
    stateHolder: w_2<Any?>,
    progressHolder: Ref.FloatRef,
    total: Int,
    progressFlow: Z_2<Float>,
) {
    when (state.status) {
        LoadStatus.SUCCESS -> {
            val uri = state.value as Uri? ?: Uri.EMPTY
            stateHolder.g = if (media.isLocal) UriOutput(uri) else UriInput(uri)
            progressHolder.g += 1f / total
        }
        LoadStatus.ERROR -> {
            progressHolder.g += 1f / total
        }
        LoadStatus.LOADING -> {
            // Example: with total 4, two items done (0.5) and the current one at 0.4, this gives
            // 0.5 + 0.1 = 0.6.
            progressFlow.value = progressHolder.g + ((state.progress ?: 0f) / total)
        }
    }
}

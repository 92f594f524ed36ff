package back

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * The back callback of a predictive back handler: a back gesture starts the newest onBack of
 * [currentOnBack] in [scope] with the flow of its progress events; the flow completes when back is
 * pressed (committed) and is cancelled when the gesture is cancelled. A plain back press runs
 * onBack with a flow that completes at once.
 */
class PredictiveBackCallback(
    enabled: Boolean,
    private val scope: CoroutineScope,
    private val currentOnBack: State<suspend (Flow<BackEventCompat>) -> Unit>,
) : OnBackPressedCallback(enabled) {
    private var instance: Instance? = null

    override fun handleOnBackStarted(backEvent: BackEventCompat) {
        instance?.cancel()
        instance = Instance(scope, true, currentOnBack.value)
    }

    override fun handleOnBackProgressed(backEvent: BackEventCompat) {
        instance?.send(backEvent)
    }

    override fun handleOnBackPressed() {
        val current = instance
        if (current != null && !current.isPredictiveBack) {
            current.cancel()
            instance = null
        }
        if (instance == null) {
            instance = Instance(scope, false, currentOnBack.value)
        }
        instance?.close()
        instance = null
    }

    override fun handleOnBackCancelled() {
        instance?.cancel()
        instance = null
    }

    /** One run of onBack, fed by a channel of back events. */
    private class Instance(
        scope: CoroutineScope,
        val isPredictiveBack: Boolean,
        onBack: suspend (Flow<BackEventCompat>) -> Unit,
    ) {
        private val channel = Channel<BackEventCompat>(capacity = Channel.BUFFERED, onBufferOverflow = BufferOverflow.SUSPEND)
        private val job: Job = scope.launch {
            onBack(channel.consumeAsFlow())
        }

        fun send(backEvent: BackEventCompat) = channel.trySend(backEvent)

        fun close() = channel.close()

        fun cancel() {
            channel.cancel(CancellationException("onBack cancelled"))
            job.cancel()
        }
    }
}

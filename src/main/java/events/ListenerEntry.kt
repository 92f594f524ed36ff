package events

import androidx.media3.common.Format
import java.util.concurrent.Executor

/**
 * A listener of a video sink and the executor it is called on (media3's video sink input): [info]
 * is the format of the sink's input once it is known.
 */
class ListenerEntry(val listener: EntryListener, val executor: Executor) {
    @Volatile
    var info: Format? = null
}

package audio

import android.os.Looper
import androidx.media3.exoplayer.audio.AudioCapabilities

/**
 * Where the audio renderer writes its audio: the [playbackLooper] it is used on, the audio
 * [capabilities] of the output, and the [listener] told of changes.
 */
class AudioSink(@JvmField val playbackLooper: Looper?) {
    @JvmField
    var capabilities: AudioCapabilities? = null

    @JvmField
    var listener: Listener? = null

    /** The sink's listener; [content] is the renderer it belongs to. */
    class Listener(@JvmField val content: Any?)
}

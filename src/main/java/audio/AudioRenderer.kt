package audio

import renderer.BaseRenderer

/** The player's audio renderer, which plays through an [AudioSink]. */
open class AudioRenderer(@JvmField val sink: AudioSink) : BaseRenderer()

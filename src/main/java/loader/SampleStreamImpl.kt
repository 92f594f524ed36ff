package loader

/** The stream that PlayerApi.createStream makes: it reads [source]; [kind] tells which stream of it. */
class SampleStreamImpl(val source: MediaSourceWrapper, val kind: Int) : SampleStream

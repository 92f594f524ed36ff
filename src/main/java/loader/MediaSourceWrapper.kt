package loader

/** The source that the streams of PlayerApi.createStream are made over. */
interface MediaSourceWrapper

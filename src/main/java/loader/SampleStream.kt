package loader

/** What PlayerApi.createStream hands out. */
interface SampleStream

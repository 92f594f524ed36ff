package loader

/** The state of something being loaded; LoadedState once it arrived. */
interface LoadState

package executors

/** One of Glide's executors (disk cache, source, unlimited source, animation). */
typealias TaskExecutor = com.bumptech.glide.load.engine.executor.GlideExecutor

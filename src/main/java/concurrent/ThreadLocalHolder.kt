package concurrent

/** A per-thread flag: set on the thread that runs a job, to mark that thread as the job's. */
class ThreadLocalHolder {
    val threadLocal: ThreadLocal<Boolean> = ThreadLocal()
}

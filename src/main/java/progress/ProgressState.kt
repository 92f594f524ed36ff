package progress

/** Whether a job has finished. */
class ProgressState {
    @Volatile
    var done: Boolean = false
}

package tasks

/** Continues after a task: [onSettingsFetched] receives the finished task and returns the next result. */
interface TaskCallback {
    fun onSettingsFetched(settings: TaskBuilder): Any?
}

package tasks

import com.google.android.gms.tasks.Task

/** Continues after a task: [onSettingsFetched] receives the finished task and returns the next result. */
interface TaskCallback {
    fun onSettingsFetched(settings: Task<*>): Any?
}

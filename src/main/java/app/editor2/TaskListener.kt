package app.editor2

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Success listener of a config task: hands the task's result to [target], a one-argument callback.
 * [kind] tells the registrations apart (18 logs the values, 20 the client is ready, 21 a
 * subscription gets its value). Other users keep their own object in [target] and read it as
 * [sink].
 */
class TaskListener(@JvmField val target: Any?, @JvmField val kind: Int) : OnSuccessListener<Any?> {

    val sink: Any? get() = target

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Any?).invoke(result)
    }
}

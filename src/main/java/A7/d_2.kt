package A7

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** OnCompleteListener under its R8 name: p is onComplete. */
interface d_2 : OnCompleteListener<Any?> {
    fun p(task: Task<*>)

    override fun onComplete(task: Task<Any?>) = p(task)
}

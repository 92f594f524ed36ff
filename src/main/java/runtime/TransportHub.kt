package runtime

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import java.util.concurrent.CountDownLatch


/**
 * Uploads the pending events of [context] now, as attempt [attemptNumber], and waits until the
 * upload is over (as the runtime's forced send does).
 */
fun Uploader.upload(context: TransportContext, attemptNumber: Int) {
    val done = CountDownLatch(1)
    upload(context, attemptNumber) { done.countDown() }
    done.await()
}

package core

/** A job run on its own thread ([kind] 3: registers the trigger uri held in [payload]). */
class ThreadTask(private val kind: Int) : Runnable {
    var payload: Any? = null

    override fun run() {
        (payload as AppMeasurement.TriggerUri).register()
    }
}

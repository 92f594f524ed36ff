package decoding

/** Told when a load job completed or was cancelled. */
interface JobListener {
    fun onJobComplete(job: EngineJob, resource: Any?)

    fun onJobCancelled(job: EngineJob)
}

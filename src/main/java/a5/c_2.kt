package a5

/** A call to a Play services API: runs on the connected [client] and completes [completionSource]. */
interface c_2 {
    fun p(client: Any?, completionSource: Any?)
}

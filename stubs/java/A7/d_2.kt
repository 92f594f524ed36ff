// Stand-in for the Google Play services Tasks API (not served): OnCompleteListener as the app names
// it; p is onComplete.
package A7

interface d_2 {
    fun p(task: com.google.android.gms.tasks.Task<*>)
}

// Stand-in for the Google Play services Tasks API (not served): OnFailureListener as the app names it.
package A7

interface c_2 {
    fun onFailure(exception: Exception)
}

// Stand-in for the Google Play services Tasks API (not served): OnCanceledListener as the app names it.
package A7

interface e_2 {
    fun onCanceled()
}

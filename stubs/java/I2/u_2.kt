// Stand-in for Firebase Remote Config (not served): FirebaseRemoteConfigSettings; `a` is the fetch
// timeout in seconds and `b` the minimum fetch interval in seconds.
package I2

class u_2 {
    @JvmField
    var a: Long = 60L

    @JvmField
    var b: Long = 43200L
}

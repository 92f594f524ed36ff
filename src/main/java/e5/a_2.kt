package e5

/**
 * R8 name of media3's DefaultLoadErrorHandlingPolicy; the constructor's argument is the minimum
 * number of retries of a failed load.
 */
typealias a_2 = androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy

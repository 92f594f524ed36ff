/*
 * Turns an int into the name of the MediaCodecInfo.CodecProfileLevel AVC profile constant with
 * that value, or into its decimal text when none matches.
 */
package app.actions

import android.media.MediaCodecInfo.CodecProfileLevel

/** The name of an AVC or HEVC codec profile constant, or its number. */
fun Int.codecProfileToString(): String = when (this) {
    // Matching is by value only, so an equal int from another codec family gets the AVC name.
    CodecProfileLevel.AVCProfileBaseline -> "AVCProfileBaseline"
    CodecProfileLevel.AVCProfileMain -> "AVCProfileMain"
    CodecProfileLevel.AVCProfileExtended -> "AVCProfileExtended"
    CodecProfileLevel.AVCProfileHigh -> "AVCProfileHigh"
    CodecProfileLevel.AVCProfileHigh10 -> "AVCProfileHigh10"
    CodecProfileLevel.AVCProfileHigh422 -> "AVCProfileHigh422"
    CodecProfileLevel.AVCProfileHigh444 -> "AVCProfileHigh444"
    CodecProfileLevel.AVCProfileConstrainedBaseline -> "AVCProfileConstrainedBaseline"
    CodecProfileLevel.AVCProfileConstrainedHigh -> "AVCProfileConstrainedHigh"
    else -> toString()
}

/*
 * Turns an int into the name of the MediaCodecInfo.CodecProfileLevel AVC level constant with that
 * value, or into its decimal text when none matches. Matching is by value only, so any int equal
 * to an AVC level constant gets that name, whatever codec it came from.
 */
package app.actions

import android.media.MediaCodecInfo.CodecProfileLevel

/** The name of an AVC codec level constant, or its number. */
fun Int.codecLevelToString(): String = when (this) {
    // Each branch compares the receiver with one constant; the first equal one decides the name.
    CodecProfileLevel.AVCLevel1 -> "AVCLevel1"
    CodecProfileLevel.AVCLevel1b -> "AVCLevel1b"
    CodecProfileLevel.AVCLevel11 -> "AVCLevel11"
    CodecProfileLevel.AVCLevel12 -> "AVCLevel12"
    CodecProfileLevel.AVCLevel13 -> "AVCLevel13"
    CodecProfileLevel.AVCLevel2 -> "AVCLevel2"
    CodecProfileLevel.AVCLevel21 -> "AVCLevel21"
    CodecProfileLevel.AVCLevel22 -> "AVCLevel22"
    CodecProfileLevel.AVCLevel3 -> "AVCLevel3"
    CodecProfileLevel.AVCLevel31 -> "AVCLevel31"
    CodecProfileLevel.AVCLevel32 -> "AVCLevel32"
    CodecProfileLevel.AVCLevel4 -> "AVCLevel4"
    CodecProfileLevel.AVCLevel41 -> "AVCLevel41"
    CodecProfileLevel.AVCLevel42 -> "AVCLevel42"
    CodecProfileLevel.AVCLevel5 -> "AVCLevel5"
    CodecProfileLevel.AVCLevel51 -> "AVCLevel51"
    CodecProfileLevel.AVCLevel52 -> "AVCLevel52"
    else -> toString()
}

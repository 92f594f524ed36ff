/*
 * Holds the properties of one video track that decide how the track selector ranks it. c compares
 * two of these on everything but quality. The comparison walks a Guava ComparisonChain, where the
 * first unequal property decides and later ones are not looked at.
 */
package F2

import com.google.common.collect.ComparisonChain
import com.google.common.collect.Ordering

/**
 * R8 name of DefaultTrackSelector's VideoTrackInfo (package-private in media3): what a video track
 * offers, as the track selector's comparators read it.
 */
class p_2(
    /** isWithinMaxConstraints */
    @JvmField val C: Boolean,
    /** isWithinRendererCapabilities */
    @JvmField val F: Boolean,
    /** bitrate */
    @JvmField val H: Int,
    /** pixelCount */
    @JvmField val I: Int,
    val isWithinMinConstraints: Boolean,
    val hasReasonableFrameRate: Boolean,
    val preferredRoleFlagsScore: Int,
    val hasMainOrNoRoleFlag: Boolean,
    val preferredMimeTypeMatchIndex: Int,
    val usesPrimaryDecoder: Boolean,
    val usesHardwareAcceleration: Boolean,
    val codecPreferenceScore: Int,
) {
    companion object {
        /** compareNonQualityPreferences: capabilities, roles, frame rate, constraints, MIME type and decoder first. */
        @JvmStatic
        fun c(info1: p_2, info2: p_2): Int {
            // compareFalseFirst puts false before true. For example, if only info1 is within
            // renderer capabilities, the result is positive, whatever the later properties are.
            var chain = ComparisonChain.start()
                .compareFalseFirst(info1.F, info2.F)
                .compare(info1.preferredRoleFlagsScore, info2.preferredRoleFlagsScore)
                .compareFalseFirst(info1.hasMainOrNoRoleFlag, info2.hasMainOrNoRoleFlag)
                .compareFalseFirst(info1.hasReasonableFrameRate, info2.hasReasonableFrameRate)
                .compareFalseFirst(info1.C, info2.C)
                .compareFalseFirst(info1.isWithinMinConstraints, info2.isWithinMinConstraints)
                .compare(info1.preferredMimeTypeMatchIndex, info2.preferredMimeTypeMatchIndex, Ordering.natural<Int>().reverse())
                .compareFalseFirst(info1.usesPrimaryDecoder, info2.usesPrimaryDecoder)
                .compareFalseFirst(info1.usesHardwareAcceleration, info2.usesHardwareAcceleration)
            // Only info1's flags are checked here. If info2 differed in either flag, the chain
            // would already be decided by the two comparisons above.
            if (info1.usesPrimaryDecoder && info1.usesHardwareAcceleration) {
                chain = chain.compare(info1.codecPreferenceScore, info2.codecPreferenceScore)
            }
            return chain.result()
        }
    }
}

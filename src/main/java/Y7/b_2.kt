package Y7

/** What the Play review manager hands back to launch the review flow with. */
typealias b_2 = com.google.android.play.core.review.ReviewInfo

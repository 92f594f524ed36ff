package Y7

/** The Play in-app review manager. */
typealias e_2 = com.google.android.play.core.review.ReviewManager

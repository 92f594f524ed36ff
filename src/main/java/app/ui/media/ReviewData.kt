/*
 * Bundles a Play Core ReviewManager with a ReviewInfo that may be null, so callers must check it
 * before use.
 */
package app.ui.media

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
data class ReviewData(val reviewManager: ReviewManager, val reviewInfo: ReviewInfo?)

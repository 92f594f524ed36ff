package app.ui.media

import Y7.b_2
import Y7.e_2

/**
 * reviewInfo may be null; reviewManager is always required.
 */
data class ReviewData(val reviewManager: e_2, val reviewInfo: b_2?)

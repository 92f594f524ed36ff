/*
 * Log tag for this package, built with WorkManager's Logger.tagWithPrefix.
 */
package solmetor

import androidx.work.Logger.tagWithPrefix

val TAG: String = tagWithPrefix("SolmeTorTracker")

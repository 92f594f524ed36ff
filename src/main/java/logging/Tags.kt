package logging

import androidx.work.Logger

object Tags {
    /** The log tag of the constraint-tracking worker. */
    @JvmField
    val tag: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}

package util

/** media3's argument and state checks (checkNotNull, checkState, ...). */
typealias Checks = androidx.media3.common.util.Assertions

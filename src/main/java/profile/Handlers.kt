package profile

/** Handler helpers of androidx.core (createAsync, ...). */
typealias Handlers = androidx.core.os.HandlerCompat

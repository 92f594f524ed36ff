package dispatch

/** A coroutine dispatcher over an Android handler (kotlinx.coroutines' HandlerContext, internal): its [handler]. */
class Handler(val handler: android.os.Handler)

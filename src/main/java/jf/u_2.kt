package jf

import okhttp3.internal.http2.Http2Reader


/** readConnectionPreface(handler) */
fun Http2Reader.c(handler: Any) = readConnectionPreface(handler as Http2Reader.Handler)

/** nextFrame(requireSettings, handler) */
fun Http2Reader.b(requireSettings: Boolean, handler: Any): Boolean =
    nextFrame(requireSettings, handler as Http2Reader.Handler)

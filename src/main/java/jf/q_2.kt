@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jf

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection


/** close(connectionCode, streamCode, cause) */
fun Http2Connection.b(connectionCode: ErrorCode, streamCode: ErrorCode, cause: IOException?) =
    close(connectionCode, streamCode, cause)

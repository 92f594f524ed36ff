/*
 * Maps a protocol's string form back to its HttpProtocol constant by comparing it with each
 * constant's toString, and throws IOException for any other string.
 */
package protocol

import java.io.IOException

object ProtocolLookup {

    @JvmStatic
    @Throws(IOException::class)
    fun parseProtocol(protocol: String): HttpProtocol =
        when (protocol) {
            // Branches are tried in order with exact, case-sensitive equality, and the first equal
            // one wins.
            HttpProtocol.HTTP_1_0.toString() -> HttpProtocol.HTTP_1_0
            HttpProtocol.HTTP_1_1.toString() -> HttpProtocol.HTTP_1_1
            HttpProtocol.H2_PRIOR_KNOWLEDGE.toString() -> HttpProtocol.H2_PRIOR_KNOWLEDGE
            HttpProtocol.HTTP_2.toString() -> HttpProtocol.HTTP_2
            HttpProtocol.SPDY_3.toString() -> HttpProtocol.SPDY_3
            HttpProtocol.QUIC.toString() -> HttpProtocol.QUIC
            else -> throw IOException("Unexpected protocol: $protocol")
        }
}

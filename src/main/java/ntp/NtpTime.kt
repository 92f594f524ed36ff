/*
 * Queries an NTP server once over UDP and returns how far network time is from the device's
 * elapsed real time. loadNtpTimeOffsetMs sends a 48-byte client packet stamped with the local send
 * time, measures the round trip on the monotonic clock, and checks the reply's mode and stratum.
 * It then combines the four timestamps into a clock offset. readTimestamp and writeTimestamp
 * convert between Unix milliseconds and the 64-bit NTP format.
 */
package ntp

import android.os.SystemClock
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

/**
 * The offset between the device's elapsed real time and network time, read once from an NTP
 * server (SNTP, RFC 4330). [loaderLock] is held while loading, [valueLock] while reading or
 * writing the offset and [isInitialized].
 */
object NtpTime {
    const val DEFAULT_NTP_HOST = "time.android.com"

    @JvmField
    val loaderLock = Any()

    @JvmField
    val valueLock = Any()

    @JvmField
    var isInitialized = false

    /**
     * loadNtpTimeOffsetMs only returns the offset and never stores it here.
     */
    @JvmField
    var elapsedRealtimeOffsetMs = 0L

    /**
     * Volatile, so a host set on one thread is seen by a load running on another.
     */
    @Volatile
    @JvmField
    var ntpHost = DEFAULT_NTP_HOST

    private const val TIMEOUT_MS = 10_000
    private const val PORT = 123
    private const val PACKET_SIZE = 48
    private const val ORIGINATE_OFFSET = 24
    private const val RECEIVE_OFFSET = 32
    private const val TRANSMIT_OFFSET = 40
    /**
     * Seconds from 1900 to 1970: 70 years of 365 days plus 17 leap days, which is 2,208,988,800.
     */
    private const val OFFSET_1900_TO_1970 = (365L * 70L + 17L) * 24L * 60L * 60L

    /** Network time minus elapsed real time (ms), queried from [ntpHost]. */
    @JvmStatic
    @Throws(IOException::class)
    fun loadNtpTimeOffsetMs(): Long {
        // ntpHost is read once here, so a change during a load takes effect on the next call.
        val address = InetAddress.getByName(ntpHost)
        DatagramSocket().use { socket ->
            socket.soTimeout = TIMEOUT_MS
            val buffer = ByteArray(PACKET_SIZE)
            // Version 3, mode 3 (client).
            buffer[0] = (0 shl 6 or (3 shl 3) or 3).toByte()
            val requestTime = System.currentTimeMillis()
            // Elapsed real time is monotonic, so it times the round trip even if the wall clock
            // jumps.
            val requestTicks = SystemClock.elapsedRealtime()
            // The server echoes this value back as the originate timestamp at offset 24.
            writeTimestamp(buffer, TRANSMIT_OFFSET, requestTime)
            socket.send(DatagramPacket(buffer, buffer.size, address, PORT))
            val response = DatagramPacket(buffer, buffer.size)
            // Blocks until a reply arrives, or throws after 10 s; the timeout exception is an
            // IOException.
            socket.receive(response)
            val responseTicks = SystemClock.elapsedRealtime()
            // Local receive time is derived from the monotonic delta, not read from the wall
            // clock.
            val responseTime = requestTime + (responseTicks - requestTicks)
            // The low 3 bits of byte 0 hold the mode; only server (4) and broadcast (5) replies
            // are accepted.
            val mode = buffer[0].toInt() and 0x7
            val stratum = buffer[1].toInt() and 0xff
            if (mode != 4 && mode != 5) throw IOException("SNTP: untrusted mode $mode")
            if (stratum == 0 || stratum > 15) throw IOException("SNTP: untrusted stratum $stratum")
            val originateTime = readTimestamp(buffer, ORIGINATE_OFFSET)
            val receiveTime = readTimestamp(buffer, RECEIVE_OFFSET)
            val transmitTime = readTimestamp(buffer, TRANSMIT_OFFSET)
            // A zero transmit time would read as 1970 and give an absurd offset.
            if (transmitTime == 0L) throw IOException("SNTP: zero transmit time")
            // Example: the client sends at 1000 and receives at 1100, while the server receives at
            // 1550 and transmits at 1560. The offset is (550 + 460) / 2 = 505 ms.
            val clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2
            val ntpTime = responseTime + clockOffset
            // Continuing the example with responseTicks 5000, the result is 1605 - 5000 = -3395.
            return ntpTime - responseTicks
        }
    }

    private fun read32(buffer: ByteArray, offset: Int): Long {
        var value = 0L
        // Big-endian unsigned read; masking with 0xff stops negative bytes from sign-extending.
        for (i in 0 until 4) value = (value shl 8) or (buffer[offset + i].toLong() and 0xff)
        return value
    }

    private fun readTimestamp(buffer: ByteArray, offset: Int): Long {
        val seconds = read32(buffer, offset)
        val fraction = read32(buffer, offset + 4)
        if (seconds == 0L && fraction == 0L) return 0L
        // The fraction counts units of 2^-32 s, so 0x80000000 gives 500 ms.
        return (seconds - OFFSET_1900_TO_1970) * 1000L + fraction * 1000L / 0x100000000L
    }

    private fun writeTimestamp(buffer: ByteArray, offset: Int, time: Long) {
        if (time == 0L) {
            // Time 0 is written as all zeros, matching how readTimestamp maps zeros back to 0.
            java.util.Arrays.fill(buffer, offset, offset + 8, 0)
            return
        }
        var seconds = time / 1000L
        val milliseconds = time - seconds * 1000L
        seconds += OFFSET_1900_TO_1970
        var o = offset
        buffer[o++] = (seconds shr 24).toByte()
        buffer[o++] = (seconds shr 16).toByte()
        buffer[o++] = (seconds shr 8).toByte()
        buffer[o++] = seconds.toByte()
        // Example: 500 ms becomes 0x80000000; the product fits a Long because milliseconds is
        // below 1000.
        val fraction = milliseconds * 0x100000000L / 1000L
        buffer[o++] = (fraction shr 24).toByte()
        buffer[o++] = (fraction shr 16).toByte()
        buffer[o++] = (fraction shr 8).toByte()
        // The lowest fraction byte is random, far below millisecond resolution.
        buffer[o] = (Math.random() * 255.0).toInt().toByte()
    }
}

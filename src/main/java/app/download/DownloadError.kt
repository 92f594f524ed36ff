/*
 * A failed download result: a message plus the exception, if any.
 */
package app.download

data class DownloadError(val message: String, val cause: Exception?) : DownloadResult() {
    override fun toString(): String = "Error(message=$message, cause=$cause)"
}

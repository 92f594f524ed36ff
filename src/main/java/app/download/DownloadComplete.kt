package app.download

/** The whole body has been written to the target file. */
object DownloadComplete : DownloadResult() {
    override fun toString(): String = "Success"
}

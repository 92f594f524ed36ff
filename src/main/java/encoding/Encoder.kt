package encoding

import java.io.File

/** Writes [data] to [file]; true on success. */
interface Encoder {
    fun writeStreamToFile(data: Any?, file: File, options: Options): Boolean
}

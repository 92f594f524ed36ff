package profile

import java.io.Serializable

/** Receives the diagnostics and the result code of a profile installation. */
interface DiagnosticsListener {
    fun reportCompressedProfile()

    fun onResult(resultCode: Int, diagnostics: Serializable?)
}

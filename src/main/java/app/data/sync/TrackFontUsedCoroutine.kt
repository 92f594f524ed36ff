/*
 * Reports one use of a font to the server through the repository's api, labelled "Font" and
 * identified by fontId.
 */
package app.data.sync

import com.ixnerex.fontly.data.api.dto.fonts.TrackFontUsedRequest

/** Трекинг использования шрифта. */
internal class TrackFontUsedCoroutine(private val repository: FontsContentRepoImpl, private val fontId: Int) {
    suspend fun run() {
        repository.api.trackFontUsed(
            TrackFontUsedRequest("Font", fontId)
        )
    }
}

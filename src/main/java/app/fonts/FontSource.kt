package app.fonts

import app.font.FontType
import app.fontmodel.UnknownFontStatus
import fontdefaults.DefaultFont

/** Fonts that do not come from the fonts server. */
object FontSource {
    /** The bundled default font, always available. */
    val defaultFont: FontItem = FontItem(
        id = DefaultFont.id,
        title = "",
        thumb = "",
        fileUrl = DefaultFont.fileName,
        story = "",
        tFull = "",
        tSEdit = "",
        sBack = "",
        sOrder = 0,
        downloadedStatus = UnknownFontStatus,
        fontType = FontType.TTF,
        isLocal = false,
        downloadedInDB = false,
        isDownloaded = false,
        createdAt = 0L,
        updatedAt = 0L,
    )
}

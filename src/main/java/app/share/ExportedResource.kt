package app.share

import app.resource.SavedResource
import java.io.File

/** An exported project file (see SavedResource). */
typealias ExportedResource = SavedResource

/** The file that free users share: the watermarked copy, when there is one. */
val SavedResource.freeVersionFile: File?
    get() = watermarkedFile

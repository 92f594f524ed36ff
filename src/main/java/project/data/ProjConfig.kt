/*
 * Project settings embedded as columns in the DbProject table.
 */
package project.data

import app.ui.media.AspectRatioModel

data class ProjConfig(
    val aspectRatio: AspectRatioModel?,
    val editorLayoutStyleID: Int,
    val lineWidth: Float,
    val songId: String?,
    val backGroundImgUrl: String?,
)

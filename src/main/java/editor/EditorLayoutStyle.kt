package editor

import app.collage.IconSpec

/**
 * A collage layout template: [collageLayout] is how the collage splits into cells, [id] is what a
 * project stores (ProjConfig.editorLayoutStyleID).
 */
data class EditorLayoutStyle(val id: Int, val collageLayout: IconSpec)

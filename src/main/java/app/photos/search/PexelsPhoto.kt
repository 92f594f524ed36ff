/*
 * Immutable value holding one photo's id, pixel size, image URLs and photographer credit.
 */
package app.photos.search

data class PexelsPhoto(
    val id: Int,
    val width: Int,
    val height: Int,
    val original: String,
    val large2X: String,
    val large: String,
    val previewUrl: String,
    val photoGrapher: String,
    val authorUrl: String
)

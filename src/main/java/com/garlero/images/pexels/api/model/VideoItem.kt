package com.garlero.images.pexels.api.model

import com.google.gson.annotations.SerializedName

/**
 * One video of the service: its length in seconds, its files (one per quality and size) and its
 * preview pictures. Every field is nullable because any key may be absent.
 */
data class VideoItem(

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("width")
	val width: Int? = null,

	@field:SerializedName("height")
	val height: Int? = null,

	@field:SerializedName("url")
	val url: String? = null,

	@field:SerializedName("image")
	val image: String? = null,

	@field:SerializedName("duration")
	val duration: Int? = null,

	@field:SerializedName("video_files")
	val videoFiles: List<VideoFileItem>? = null,

	@field:SerializedName("video_pictures")
	val videoPictures: List<VideoPictureItem>? = null
) {
	/** One file of the video: quality is "hd" or "sd", link the file's URL. */
	data class VideoFileItem(

		@field:SerializedName("id")
		val id: Int? = null,

		@field:SerializedName("quality")
		val quality: String? = null,

		@field:SerializedName("file_type")
		val fileType: String? = null,

		@field:SerializedName("width")
		val width: Int? = null,

		@field:SerializedName("height")
		val height: Int? = null,

		@field:SerializedName("fps")
		val fps: Double? = null,

		@field:SerializedName("link")
		val link: String? = null
	)

	/** One preview picture of the video. */
	data class VideoPictureItem(

		@field:SerializedName("id")
		val id: Int? = null,

		@field:SerializedName("picture")
		val picture: String? = null,

		@field:SerializedName("nr")
		val nr: Int? = null
	)
}

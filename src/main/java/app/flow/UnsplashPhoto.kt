/*
 * Holds one photo's identifying strings and gives it value semantics by hand, so two instances
 * with identical strings in all six fields count as equal.
 */
package app.flow

import androidx.compose.runtime.Stable

@Stable
class UnsplashPhoto(val id: String,
                    val url: String,
                    val previewUrl: String,
                    val photoGrapher:String,
					val authorUrl:String,
                    val downloadTrackUrl: String)
{
	/**
	 * Compares the fields in declaration order and returns false at the first mismatch.
	 */
	override fun equals(other:Any?) : Boolean {
		if (this===other) return true
		// Null or any other type makes the safe cast yield null, which returns false.
		val unsplashPhoto = other as? UnsplashPhoto ?: return false
		if (id != unsplashPhoto.id) {
			return false
		} else if (url != unsplashPhoto.url) {
			return false
		} else if (previewUrl != unsplashPhoto.previewUrl) {
			return false
		} else if (photoGrapher != unsplashPhoto.photoGrapher) {
			return false
		} else if (authorUrl != unsplashPhoto.authorUrl) {
			return false
		} else if (downloadTrackUrl != unsplashPhoto.downloadTrackUrl) {
			return false
		}
		return true
	}
	/**
	 * Folds all six field hashes with multiplier 31, matching the fields that equals compares.
	 */
	override fun hashCode() = (((((id.hashCode()*31 + url.hashCode())*31 + previewUrl.hashCode())*31 + photoGrapher.hashCode())
	 *31 + authorUrl.hashCode())*31 + downloadTrackUrl.hashCode())
	
	override fun toString() = "UnsplashPhoto(id=$id, url=$url, previewUrl=$previewUrl, photoGrapher=$photoGrapher, " +
		"authorUrl=$authorUrl, downloadTrackUrl=$downloadTrackUrl)"
}

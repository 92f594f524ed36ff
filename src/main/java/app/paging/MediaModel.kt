package app.paging

/**
 * An item of a stock media page: a photo (PhotoModel) or a video (VideoModel).
 */
abstract class MediaModel

package pexels

/** A video of the stock service as its API sends it. */
typealias PexelsVideo = com.garlero.images.pexels.api.model.VideoItem

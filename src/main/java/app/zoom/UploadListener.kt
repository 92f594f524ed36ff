package app.zoom

/** Receives a ZoomImageView's grid flags (an UploadObserver writing them into its state). */
interface UploadListener

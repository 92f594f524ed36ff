package app.media

/** The format of a media track, as the player reports it to format listeners. */
interface TrackFormat

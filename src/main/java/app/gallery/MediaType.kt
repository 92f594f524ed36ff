package app.gallery

/** The kind of media a chooser offers (IMAGE, VIDEO...): the gallery's media filter, ItemCallback. */
typealias MediaType = ItemCallback

package app.ui.graphics

/** What a media source loads or outputs, as its listeners are told (media3's MediaLoadData). */
typealias EventInfo = androidx.media3.exoplayer.source.MediaLoadData

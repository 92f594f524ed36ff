package app.stagelabel

/** Stored (Gson) form of an ElementColorModel. */
typealias ElementColor = ElementColorSerializable

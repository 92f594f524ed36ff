package api

/** A GIF service call's outcome on its way to [handler] (a [data.ColorsDao] completion handler). */
class Callback(val handler: Any?)

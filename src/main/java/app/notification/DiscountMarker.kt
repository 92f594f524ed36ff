package app.notification

/** A received push notification whose "type" is "discount". */
object DiscountMarker

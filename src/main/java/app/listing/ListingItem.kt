package app.listing

/** An item of a listing whose indices are written out. */
interface ListingItem

package cardview

/** AndroidX CardView under an invented name. */
typealias RoundedCard = androidx.cardview.widget.CardView

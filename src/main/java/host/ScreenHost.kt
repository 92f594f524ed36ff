package host

/** A screen inside the navigation host: androidx Fragment under an invented name. */
typealias ScreenHost = androidx.fragment.app.Fragment

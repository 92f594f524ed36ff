package f

/** The predictive back handler's callback: an OnBackPressedCallback (see d_2 for `e`). */
typealias k = androidx.activity.OnBackPressedCallback

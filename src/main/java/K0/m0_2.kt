package K0

/** R8 name of AndroidComposeView (internal; stands for the public android.view.View it extends). */
typealias m0_2 = android.view.View

package app.offer

import app.ui.compose2.NavigationIcons

/** The fixed contents of the promo screen's buttons. */
object ComposableSingletons {
    /** The close button's icon. */
    @JvmField
    val closeButtonContent: (Any?, Any?) -> Any? = NavigationIcons.closeButton

    /** The activate button's label. */
    @JvmField
    val activateButtonContent: (Any?, Any?, Any?) -> Any? = DiscountButtonContent as (Any?, Any?, Any?) -> Any?
}

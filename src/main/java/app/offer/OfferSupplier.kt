/*
 * Supplies offer details by kind: 0 returns primaryDetails(), 1 passes its label, null-safe, to
 * c_2.U, and any other kind returns secondaryDetails().
 */
package app.offer

import offers.OfferInfo

class OfferSupplier(
    val offer: OfferInfo,
    val kind: Int,
) : De.a_2 {
    override fun invoke(): Any? {
        when(kind) {
            0 -> return offer.primaryDetails()
            1 -> return android.support.v4.media.session.c_2.U(offer.primaryDetails()?.label)
            else -> return offer.secondaryDetails()
        }
    }
}

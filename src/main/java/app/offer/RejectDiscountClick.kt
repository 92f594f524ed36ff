/*
 * Click handler for rejecting a discount: when confirmRequired and showRejectDiscount.value are
 * both true it sets showDialog to true, otherwise it calls onProceed. Kind 0 and every other kind
 * reach the same decision; the other branch reads the flag inside
 * PromoBuyNowComposables.timeFormat.let, whose block ignores its receiver.
 */
package app.offer

import Y.Z_2
import pe.t_2

class RejectDiscountClick(
    val confirmRequired: Boolean,
    val onProceed: () -> Unit,
    val showRejectDiscount: Z_2<Boolean>,
    val showDialog: Z_2<Boolean>,
    val kind: Int,
) : () -> Unit {
    override fun invoke(): Unit {
        when(kind) {
            0 -> {
                if (confirmRequired && showRejectDiscount.value) {
                    showDialog.value = true
                } else {
                    onProceed()
                }
            }

            else -> {
                if (confirmRequired && PromoBuyNowComposables.timeFormat.let { showRejectDiscount.value }) {
                    showDialog.value = true
                } else {
                    onProceed()
                }
            }
        }
        return t_2.a
    }

}

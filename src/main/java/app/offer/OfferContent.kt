/*
 * Builds the promotional offer screen as a composer callback. An outer box holds a media box with
 * an optional image, an optional video, a vertical gradient and a close button. After these comes
 * a column with the discount label, a special-offer badge, a timer row, the countdown text, price
 * details, an activate button and an optional confirmation dialog. Screen data comes from
 * offerState and from the Z_2 and U0_2 holders, read during the pass. Click callbacks are kept
 * through M and g0 and rebuilt only when their inputs report a change. Each W call is closed by a
 * later q(false) and each node opened with a0 by a q(true), so this call order must be kept.
 */
package app.offer

import C.A_2
import C.s_2
import Q.N_2
import Q.Q_2
import Q.R0_2
import Q.T
import Q.t3_2
import X0.z_2
import Y.U0_2
import Y.Z_2
import androidx.compose.runtime.Composer
import Y.q_2
import app.billing.ui.OfferPurchaseAction
import com.caltalia.sdk.domain.CaltaliaProduct
import buttons.OfferButton
import com.garlero.sidebyside.R
import components.ComponentActions
import app.ui.compose.VideoFromResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalLifecycleOwner
import handlers.CallbackAction
import l0.l_2
import androidx.compose.ui.Modifier
import pe.t_2
import pe.g
import pe.r
import s0.F_2
import s0.v_2
import text.StyledText
import timer.TimerRow
import java.util.ArrayList
import Q.c
import Q.g
import X0.F
import X0.G
import androidx.compose.foundation.layout.a
import d1.invoke
import l0.g
import s0.a
import s0.i
import Y.D
import Y.M
import Y.O
import Y.P
import Y.Q
import Y.W
import Y.a0
import Y.c
import Y.d
import Y.e
import Y.f
import Y.g
import Y.g0
import Y.h
import Y.j0
import Y.k
import Y.l
import Y.m
import Y.q

class OfferContent(
    val modifier: Modifier,
    val offerState: PromoBuyNowUIData,
    val confirmRequired: Boolean,
    val showRejectDiscount: Z_2<Boolean>,
    val onDismiss: () -> Unit,
    val videoState: U0_2<*>,
    val showDialog: Z_2<Boolean>,
    val purchaseState: Z_2<SelectedOfferWrapper?>,
    val onPurchase: (CaltaliaProduct, String?) -> Unit,
    val discountPercent: Z_2<Int>,
    val timeLeftText: Z_2<String>,
    val titleText: U0_2<String>,
    val subtitleText: U0_2<String>,
    val priceText: U0_2<String>,
    val oldPriceText: U0_2<String>,
    val footerText: U0_2<String>,
    val isHighlighted: U0_2<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int): Unit {
        // When the masked bits of p2 equal 0x02 and D() returns true, only Q() runs and t_2.a is
        // returned, so nothing below is emitted in that pass.
        if ((p2 and 0x0b) == 0x02) {
            val skipping = p1 as q_2
            if (skipping.D()) {
                skipping.Q()
                return t_2.a
            }
        }

        // Outer box
        val topStart = l0.b_2.g
        val outerPolicy = s_2.e(topStart, false)
        val composer = p1 as q_2
        val outerHash = composer.P
        val outerLocals = composer.m()
        val outerModifier = l0.a_2.d(p1, modifier)
        val nodeConstructor = J0.i.b
        // Every node here follows the same sequence: a0, then l with the node constructor when O
        // is true or j0 when it is false, then the measure policy, locals and modifier setters
        // through Y.d_2.W. The media box, column and timer row repeat it.
        composer.a0()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.j0()
        }
        val setMeasurePolicy = J0.i.e
        Y.d_2.W(setMeasurePolicy, p1, outerPolicy)
        val setLocals = J0.i.d
        Y.d_2.W(setLocals, p1, outerLocals)
        val setHash = J0.i.f
        // The hash setter runs only when O is true or M() returns a value other than the P
        // captured before the node was opened.
        if (composer.O || composer.M() != outerHash) {
            v.c_2.i(outerHash, composer, outerHash, setHash)
        }
        val setModifier = J0.i.c
        Y.d_2.W(setModifier, p1, outerModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val emptyModifier = l_2.g

        // Media box with the optional offer image
        val mediaModifier = androidx.compose.foundation.layout.c_2.c(emptyModifier, offerState.mediaFraction)
        val mediaPolicy = s_2.e(topStart, false)
        val mediaHash = composer.P
        val mediaLocals = composer.m()
        val mediaMaterialized = l0.a_2.d(p1, mediaModifier)
        composer.a0()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.j0()
        }
        Y.d_2.W(setMeasurePolicy, p1, mediaPolicy)
        Y.d_2.W(setLocals, p1, mediaLocals)
        if (composer.O || composer.M() != mediaHash) {
            v.c_2.i(mediaHash, composer, mediaHash, setHash)
        }
        Y.d_2.W(setModifier, p1, mediaMaterialized)
        // The image is drawn only for a non-null imageRes, inside its own W group that closes at
        // q(false) before q(true) closes the media box; offerState.contentScale is handed through
        // unchanged.
        composer.W(-845941825)
        val imageRes = offerState.imageRes
        if (imageRes != null) {
            z4.a_2.f(
                a.a_2.F(imageRes, p1, 0), "offer image", androidx.compose.foundation.layout.c_2.e(emptyModifier, 1.0f),
                null, offerState.contentScale, 0.0f, null, p1, 440, 104
            )
        }
        composer.q(false)
        composer.q(true)

        composer.W(-1093086946)
        val videoRes = offerState.videoRes
        if (videoRes != null) {
            // The video is emitted after the media box is closed, so it is a child of the outer
            // box, aligned with l0.b_2.r through the box scope.
            val videoModifier = boxScope.a(androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f), l0.b_2.r)
            val video: @Composable () -> Unit = {
                @Suppress("UNCHECKED_CAST")
                VideoFromResource(videoModifier, LocalLifecycleOwner.current, videoRes.toInt(), videoState as State<Any?>, true, 4)
            }
            // The lambda is not stored; it is cast to (Composer, Int) -> Unit and called at once
            // with p1 and 0, so VideoFromResource runs in this same pass with videoRes converted
            // by toInt.
            @Suppress("UNCHECKED_CAST")
            (video as (Composer, Int) -> Unit).invoke(p1, 0)
        }
        composer.q(false)

        // Vertical gradient over the whole box
        val gradientModifier = androidx.compose.foundation.layout.c_2.c(
            androidx.compose.foundation.layout.c_2.e(emptyModifier, 1.0f), 1.0f
        )
        val colorStops = offerState.gradientColors
        val start = f6.a_2.e(0.0f, 0.0f)
        // Start and end share x 0 and end's y is Float.POSITIVE_INFINITY, so the two points differ
        // only along the vertical axis.
        val end = f6.a_2.e(0.0f, Float.POSITIVE_INFINITY)
        // colors and stopOffsets are filled from the same gradientColors list in the same order,
        // so index i of one matches index i of the other; three stops give two lists of three, and
        // no stops give two empty lists.
        val colors = ArrayList<v_2>(colorStops.size)
        for (stop in colorStops) {
            colors.add(stop.r)
        }
        val stopOffsets = ArrayList<Float>(colorStops.size)
        for (stop in colorStops) {
            stopOffsets.add(stop.g)
        }
        // The gradient box is aligned with l0.b_2.C and emitted after the video and before the
        // close button and the column.
        s_2.a(
            boxScope.a(
                androidx.compose.foundation.a_2.a(gradientModifier, F_2(colors, stopOffsets, start, end, 0), null, 6),
                l0.b_2.C
            ), p1, 0
        )

        // Close button; may ask for confirmation before dismissing
        val closeBase = C.d_2.i(emptyModifier)
        val small = 8f
        val large = 16f
        val closeModifier = boxScope.a(
            androidx.compose.foundation.layout.a_2.n(closeBase, small, large, 0.0f, 0.0f, 12), topStart
        )
        composer.W(-1093057346)
        // Kotlin's or on Booleans does not short-circuit, so g(confirmRequired),
        // f(showRejectDiscount) and f(onDismiss) are each called on every pass before the results
        // are combined.
        val closeChanged = composer.g(confirmRequired) or composer.f(showRejectDiscount) or composer.f(onDismiss)
        var closeAction = composer.M()
        val empty = Y.l_2.a
        // A new RejectDiscountClick with kind 1 is built and stored through g0 when any of those
        // calls returned true or M() gave back the empty sentinel; otherwise the instance returned
        // by M() is reused.
        if (closeChanged || closeAction === empty) {
            closeAction = RejectDiscountClick(confirmRequired, onDismiss, showRejectDiscount, showDialog, 1)
            composer.g0(closeAction)
        }
        composer.q(false)
        // The kept action is cast to De.a_2 and given to R0_2.a with closeButtonContent; the
        // choice between dialog and dismissal is made inside RejectDiscountClick.
        R0_2.a(closeAction as De.a_2, closeModifier, false, null, ComposableSingletons.closeButtonContent, p1, 24576, 12)

        // Content column
        val columnBase = androidx.compose.foundation.layout.c_2.d(emptyModifier, 1.0f)
        val sidePadding = 20f
        val columnModifier = androidx.compose.foundation.layout.a_2.l(columnBase, sidePadding, 0.0f, 2)
        val centerHorizontally = l0.b_2.L
        // The column uses arrangement C.l_2.d and centerHorizontally, with 20 of side padding from
        // a_2.l, and stays open until the q(true) after the activate button.
        val columnPolicy = A_2.a(C.l_2.d, centerHorizontally, p1, 54)
        val columnHash = composer.P
        val columnLocals = composer.m()
        val columnMaterialized = l0.a_2.d(p1, columnModifier)
        val columnConstructor = J0.i.b
        composer.a0()
        if (composer.O) {
            composer.l(columnConstructor)
        } else {
            composer.j0()
        }
        val columnSetPolicy = J0.i.e
        Y.d_2.W(columnSetPolicy, p1, columnPolicy)
        val columnSetLocals = J0.i.d
        Y.d_2.W(columnSetLocals, p1, columnLocals)
        val columnSetHash = J0.i.f
        if (composer.O || composer.M() != columnHash) {
            v.c_2.i(columnHash, composer, columnHash, columnSetHash)
        }
        val columnSetModifier = J0.i.c
        Y.d_2.W(columnSetModifier, p1, columnMaterialized)

        // Discount label: custom content if given, plain text otherwise
        composer.W(-845875864)
        // The whole label is skipped unless discountPercentOf(discountPercent) is above zero, so a
        // value of 0 or less shows neither the badge nor the text.
        if (PromoBuyNowComposables.discountPercentOf(discountPercent) > 0) {
            composer.W(-845873685)
            val discountBadge = offerState.discountBadge
            // shown records whether offerState.discountBadge drew the label: null when no badge
            // was given, t_2.a after the badge was invoked with the text built from
            // discountPercent.value, "-" and "%".
            val shown: Unit?
            if (discountBadge == null) {
                shown = null
            } else {
                discountBadge.invoke(B3.a_2.f(discountPercent.value, "-", "%"), p1, 0)
                shown = t_2.a
            }
            composer.q(false)
            // The fallback text is built with the same B3.a_2.f arguments, drawn at font size 110
            // and weight G, and emitted after the inner W group has been closed.
            if (shown == null) {
                val text = B3.a_2.f(discountPercent.value, "-", "%")
                val fontSize = kf.d_2.x(110)
                val fontWeight = z_2.G
                val color = ((p1 as q_2).k(T.a) as Q_2).c()
                t3_2.b(
                    text, null, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, p1, 199680, 0, 131026
                )
            }
        }
        composer.q(false)
        C.d_2.b(p1, androidx.compose.foundation.layout.c_2.g(emptyModifier, large))

        val colorLocal = T.a
        val composerImpl = p1 as q_2
        val badgeModifier = androidx.compose.foundation.layout.a_2.k(
            androidx.compose.foundation.a_2.b(emptyModifier, (composerImpl.k(colorLocal) as Q_2).g(), J.f_2.a(6)),
            small, 4
        )
        val specialOffer = c4.e_2.K(p1, R.string.special_offer)
        val labelColor = offerState.labelColor
        // The badge text uses labelColor.a when offerState.labelColor is set and v_2.i when it is
        // null; the badge background comes from g() of the T.a value with shape J.f_2.a(6).
        val badgeTextColor = if (labelColor != null) labelColor.a else v_2.i
        val badgeFontSize = kf.d_2.x(15)
        val bold = z_2.G
        t3_2.b(
            specialOffer, badgeModifier, badgeTextColor, badgeFontSize, null, bold, null, 0L, null, d1.i(3), 0L, 0,
            false, 0, 0, null, null, p1, 199680, 0, 130512
        )
        C.d_2.b(p1, androidx.compose.foundation.layout.c_2.g(emptyModifier, sidePadding))

        // Timer row
        val timerPolicy = A_2.a(C.l_2.c, l0.b_2.K, p1, 0)
        val timerHash = composer.P
        val timerLocals = composer.m()
        val timerMaterialized = l0.a_2.d(p1, emptyModifier)
        composer.a0()
        if (composer.O) {
            composer.l(columnConstructor)
        } else {
            composer.j0()
        }
        Y.d_2.W(columnSetPolicy, p1, timerPolicy)
        Y.d_2.W(columnSetLocals, p1, timerLocals)
        if (composer.O || composer.M() != timerHash) {
            v.c_2.i(timerHash, composer, timerHash, columnSetHash)
        }
        Y.d_2.W(columnSetModifier, p1, timerMaterialized)
        TimerRow.TimerRow(offerState.timerItems, p1, 8)
        composer.q(true)
        C.d_2.b(p1, androidx.compose.foundation.layout.c_2.g(emptyModifier, sidePadding))

        val hurryUp = c4.e_2.K(p1, R.string.hurry_up)
        val hurryFontSize = kf.d_2.x(17)
        val semiBold = z_2.F
        StyledText.StyledText(
            null, hurryUp, null, 0L, false, (composerImpl.k(colorLocal) as Q_2).c(), hurryFontSize, d1.i(3),
            semiBold, p1, 102236160, 29
        )
        C.d_2.b(p1, androidx.compose.foundation.layout.c_2.g(emptyModifier, small))

        val timeLeft = timeLeftText.value
        val timeFontSize = kf.d_2.x(36)
        t3_2.b(
            timeLeft, null, (composerImpl.k(colorLocal) as Q_2).c(), timeFontSize, null, bold, null, 0L, null,
            d1.i(3), 0L, 0, false, 0, 0, null, null, p1, 199680, 0, 130514
        )
        C.d_2.b(p1, androidx.compose.foundation.layout.c_2.g(emptyModifier, sidePadding))

        // The six U0_2 holders are read here and their current values passed positionally as
        // title, subtitle, price, old price, footer and highlight flag.
        PromoBuyNowComposables.PriceDetails(
            titleText.value,
            subtitleText.value,
            priceText.value,
            oldPriceText.value,
            footerText.value,
            isHighlighted.value,
            p1,
            0
        )
        C.d_2.b(p1, androidx.compose.foundation.layout.c_2.g(emptyModifier, large))

        // Activate button: custom button if given, default button otherwise
        val customButton = offerState.customButton
        // Both branches keep an OfferPurchaseAction built from purchaseState and onPurchase, kind
        // 2 for offerState.customButton and kind 3 for the default button, each under its own W
        // keys.
        if (customButton != null) {
            composer.W(-450152710)
            composer.W(1675632076)
            // As with the close action, both f calls always run because or does not short-circuit;
            // the action is rebuilt when either returns true or M() yields the empty sentinel.
            val purchaseChanged = composer.f(purchaseState) or composer.f(onPurchase)
            var purchaseAction = composer.M()
            if (purchaseChanged || purchaseAction === empty) {
                purchaseAction = OfferPurchaseAction(purchaseState, onPurchase, 2)
                composer.g0(purchaseAction)
            }
            composer.q(false)
            customButton.i(purchaseAction as De.a_2, c4.e_2.K(p1, R.string.activate_discount), p1, 0)
            composer.q(false)
        } else {
            composer.W(-449729932)
            // The default button gets 0.9 through c_2.e and 55 through c_2.g, shape J.f_2.a(40),
            // and colors from g() and c() of the T.a value, the same pair used for the badge
            // background and the texts.
            val buttonModifier = androidx.compose.foundation.layout.c_2.g(
                androidx.compose.foundation.layout.c_2.e(emptyModifier, 0.9f), 55
            )
            val contentPadding = N_2.a
            val buttonColors = N_2.a(
                (composerImpl.k(colorLocal) as Q_2).g(), (composerImpl.k(colorLocal) as Q_2).c(), 0L, p1, 0, 12
            )
            val buttonShape = J.f_2.a(40)
            composer.W(-845785908)
            val purchaseChanged = composer.f(purchaseState) or composer.f(onPurchase)
            var purchaseAction = composer.M()
            if (purchaseChanged || purchaseAction === empty) {
                purchaseAction = OfferPurchaseAction(purchaseState, onPurchase, 3)
                composer.g0(purchaseAction)
            }
            composer.q(false)
            OfferButton.OfferButton(
                purchaseAction as De.a_2, buttonModifier, false, null, null, buttonShape, null, buttonColors, null,
                ComposableSingletons.activateButtonContent, p1, 805306416, 348
            )
            composer.q(false)
        }

        com.bumptech.glide.e_2.h(androidx.compose.foundation.layout.a_2.n(emptyModifier, 0.0f, 12, 0.0f, large, 5), p1, 6)
        // This q(true) closes the content column, so the dialog below is emitted in the outer box.
        composer.q(true)

        // Dialog confirming that the discount is rejected
        composer.W(-1092908463)
        // The dialog appears only while showDialog.value is true, which RejectDiscountClick sets
        // when confirmation is required; both strings are formatted with discountPercent.value.
        if (showDialog.value) {
            val title = c4.e_2.J(
                R.string.buy_now_are_you_sure_reject_discount,
                arrayOf<Any>(discountPercent.value),
                p1
            )
            val message = c4.e_2.J(
                R.string.buy_now_are_you_sure_description_discount,
                arrayOf<Any>(discountPercent.value),
                p1
            )

            composer.W(-1092892559)
            // The dismiss action, a ComponentActions over showDialog with kind 25, is built only
            // when M() returns the empty sentinel and has no input check that rebuilds it.
            var dismissAction = composer.M()
            if (dismissAction === empty) {
                @Suppress("UNCHECKED_CAST")
                dismissAction = ComponentActions(showDialog as Z_2<Any?>, 25)
                composer.g0(dismissAction)
            }
            composer.q(false)

            // The confirm action wraps onDismiss in CallbackAction with 17 and is rebuilt when
            // f(onDismiss) returns true, so confirming runs the same onDismiss the close button
            // passes to RejectDiscountClick.
            composer.W(-1092890732)
            val dismissChanged = composer.f(onDismiss)
            var confirmAction = composer.M()
            if (dismissChanged || confirmAction === empty) {
                confirmAction = CallbackAction(17, onDismiss)
                composer.g0(confirmAction)
            }
            composer.q(false)

            // Arguments go in as dismiss, confirm, message, then title; message comes before title
            // in this call.
            com.facebook.imagepipeline.nativecode.c_2.a(
                dismissAction as De.a_2,
                confirmAction as De.a_2,
                message,
                title,
                p1,
                6
            )
        }
        // q(false) closes the dialog group and the final q(true) closes the outer box opened at
        // the top, after which t_2.a is returned.
        composer.q(false)
        composer.q(true)
        return t_2.a
    }
}

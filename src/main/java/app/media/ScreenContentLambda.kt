/*
 * Packs several composable bodies into one class, and invoke picks one by the integer variant
 * fixed at construction. Across the variants the bodies draw a preview bar with a cached
 * back-arrow vector, a padded row holding a title, the editor toolbar, the editor panel, the
 * themed onboarding screen fed by billing and purchase state, a labelled and an icon call through
 * V_2, and a clear icon for a text field. Each body reads its inputs by casting first and second
 * to the types it expects. A variant therefore only works when it was built with matching values.
 * Every numbered variant returns Unit, while the fallback branch returns a value computed by
 * c4.e_2.n.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.media

import C.m0_2
import De.a_2
import De.e_2
import K0.n0_2
import Q.U0_2
import S0.N_2
import V.V_2
import V.v0_2
import V.w_2
import X0.z_2
import Y.q_2
import Y0.y_2
import actions.StateActionLambda
import android.content.Context
import android.util.Log
import androidx.compose.ui.platform.LocalView
import apptheme.AppTheme
import billing.billingViewModel
import com.garlero.apphudbuy.CaltaliaBillingViewModel
import com.garlero.sidebyside.R
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import com.garlero.sidebyside.ui.onboarding.OnboardingFragment
import document.EditorDocument
import editoractions.EditorVmAction
import editorpanel.EditorPanel
import editorpanel.EditorPanelAction
import edittools.EditorToolbar
import icons.IconContentLambda
import labels.LabelContentLambda
import onboardingcontent.OnboardingContentLambda
import palette.closeIconTint
import pe.t_2
import s0.Y_2
import s0.v_2
import textinput.TextInputController
import x0.F_2
import X0.G
import l0.g
import s0.a
import s0.b
import Y0.a
import Y0.g
import f1.r
import Y.D
import Y.M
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
import Y.r
import Y.u
import V.a
import Ee.g
import util.logTag

/**
 * Several composable content lambdas sharing one class; [variant] selects which body runs,
 * [first] and [second] hold the values each body captured.
 */
class ScreenContentLambda : e_2 {
    /**
     * Chooses the branch in invoke; values 0 to 7 have their own bodies and any other value runs
     * the fallback branch.
     */
    @JvmField
    val variant: Int

    /**
     * Meaning depends on variant, for example a MediaPanelState for 4, a String for 1 and 6, and a
     * View for 5.
     */
    @JvmField
    val second: Any?

    @JvmField
    val first: Any?

    constructor(state: MediaPanelState, onClick: a_2) {
        // Variant 4 is fixed here, so invoke later casts second to MediaPanelState and first to
        // a_2 for EditorPanel.
        variant = 4
        this.second = state
        this.first = onClick
    }

    /**
     * Generic constructor; the caller must pair variant with first and second of the types that
     * branch casts them to, or invoke fails with a ClassCastException.
     */
    constructor(first: Any?, variant: Int, second: Any?) {
        this.variant = variant
        this.first = first
        this.second = second
    }

    /**
     * The composer is always passed as the first argument and the changed flags as a Number in the
     * second.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val modifierCompanion = l0.l_2.g
        // Returned by every numbered branch; only the fallback returns a different value.
        val unit = t_2.a
        val first = this.first
        val second = this.second
        when (variant) {
            0 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                // When the changed flags masked with 0xb equal 2 and composerImpl.D() also reports
                // true, the branch calls Q() and returns without building its content; otherwise
                // it composes everything below.
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as q_2
                    if (composerImpl.D()) {
                        composerImpl.Q()
                        return unit
                    }
                }
                // The title comes from the preview string resource resolved through the composer.
                val title = c4.e_2.K(composer, R.string.preview)
                // Back arrow icon, built once and cached
                var arrowBack = kf.l_2.a_4
                // The vector is built only while the shared static field is null, so later
                // compositions reuse the same instance.
                if (arrowBack == null) {
                    val builder = x0.d_2(
                        "AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true,
                        96
                    )
                    val fillType = F_2.a
                    val black = v_2.b
                    val brush = Y_2(black)
                    val path = E2.d_2(5, false)
                    path.t(20.0f, 11.0f)
                    path.p(7.83f)
                    path.s(5.59f, -5.59f)
                    path.r(12.0f, 4.0f)
                    path.s(-8.0f, 8.0f)
                    path.s(8.0f, 8.0f)
                    path.s(1.41f, -1.41f)
                    path.r(7.83f, 13.0f)
                    path.p(20.0f)
                    path.x(-2.0f)
                    path.k()
                    x0.d_2.a(builder, path.a, brush)
                    arrowBack = builder.b()
                    kf.l_2.a_4 = arrowBack
                }
                val onAction = second as a_2
                // The second value becomes the click action of the nested ActionContentLambda,
                // while first is passed straight through as a separate a_2 callback.
                val actions = g0.b_2.c(-1708418326, ActionContentLambda(onAction, 0), composer)
                h6.a_2.b(title, arrowBack, first as a_2, actions, composer, 3072)
                return unit
            }
            1 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as q_2
                    if (composerImpl.D()) {
                        composerImpl.Q()
                        return unit
                    }
                }
                val fullWidth = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f)
                // With no De.f_2 in first, 48 units of end padding are added to the full-width
                // modifier; when a value is present the row keeps full width with no extra
                // padding.
                val modifier = if ((first as De.f_2?) == null)
                    androidx.compose.foundation.layout.a_2.n(fullWidth, 0.0f, 0.0f, 48.0f, 0.0f, 11) else fullWidth
                val measurePolicy = m0_2.a(C.l_2.e, l0.b_2.H, composer, 6)
                val composerImpl = composer as q_2
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.m()
                val materializedModifier = l0.a_2.d(composer, modifier)
                val factory = J0.i.b
                // The node is created through the factory only while inserting; on recomposition
                // j0() is used instead, and the matching q(true) below closes the node.
                composerImpl.a0()
                if (composerImpl.inserting) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.j0()
                }
                Y.d_2.W(J0.i.e, composer, measurePolicy)
                Y.d_2.W(J0.i.d, composer, localMap)
                val setKeyHash = J0.i.f
                // The key hash is written again only when inserting or when the stored value from
                // M() differs from the current compound key hash.
                if (composerImpl.inserting || composerImpl.M() != compositeKeyHash) {
                    v.c_2.i(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                Y.d_2.W(J0.i.c, composer, materializedModifier)
                val fontWeight = z_2.G
                // The title text is drawn at size 24 with weight z_2.G.
                val fontSize = kf.d_2.x(24)
                v0_2.b(
                    second as String, null, 0L, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 199680, 0, 131030
                )
                // Closes the node opened by a0(); leaving this out would leave the layout group
                // unbalanced.
                composerImpl.q(true)
                return unit
            }
            2 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as q_2
                    if (composerImpl.D()) {
                        composerImpl.Q()
                        return unit
                    }
                }
                val icon = second as androidx.compose.ui.graphics.vector.ImageVector
                val content = g0.b_2.c(-1187588512, IconContentLambda(icon, 0), composer)
                // The icon lambda is wrapped with a fixed key so the composer can track it across
                // recompositions.
                V_2.b(first as a_2, null, false, null, null, content, composer, 196608)
                return unit
            }
            3 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as q_2
                    if (composerImpl.D()) {
                        composerImpl.Q()
                        return unit
                    }
                }
                val controller = second as c4.d_2
                val vm = first as OddyEditorVM
                // The toolbar gets one panel action plus three view-model actions, numbered 3, 4
                // and 5.
                val panelAction = EditorPanelAction(controller, vm, 1)
                val action3 = EditorVmAction(vm, 3)
                val action4 = EditorVmAction(vm, 4)
                val action5 = EditorVmAction(vm, 5)
                // A null document counts as zero drawers.
                val document = vm.document.value as EditorDocument?
                val size: Int
                if (document != null) {
                    size = document.drawers.size
                } else {
                    size = 0
                }
                val message = android.support.v4.media.session.a_2.h(size, "getDrawersCount: ")
                Log.d(vm.logTag, message)
                // The last flag is true only with two or more drawers; a document with exactly 1
                // drawer, or a null document, passes false.
                EditorToolbar(panelAction, action3, action4, action5, size > 1, composer, 0)
                return unit
            }
            4 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as q_2
                    if (composerImpl.D()) {
                        composerImpl.Q()
                        return unit
                    }
                }
                // The panel is 54 units high with 8 units of padding added around it.
                EditorPanel(
                    androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.c_2.g(C.d_2.i(modifierCompanion), 54.0f), 8.0f
                    ),
                    second as MediaPanelState, first as a_2, composer, 0
                )
                return unit
            }
            5 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as q_2
                    if (composerImpl.D()) {
                        composerImpl.Q()
                        return unit
                    }
                }
                var navHost: androidx.navigation.NavHostController? = null
                // The lambda writes into navHost, and it is invoked at once with the current
                // composer, so navHost is assigned before the assertion below reads it.
                val navContent: @androidx.compose.runtime.Composable () -> Unit = { navHost = com.bumptech.glide.F() }
                (navContent as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer as androidx.compose.runtime.Composer, 0)
                // Throws if the invoked lambda left navHost null.
                val navController = navHost!!
                // Both billing streams are read through Y.d_2.w, so changes in either one reach
                // OnboardingContentLambda as state values.
                val model: CaltaliaBillingViewModel = billingViewModel(composer)
                val billingState = Y.d_2.w(model.billingState, composer, 8)
                val purchaseState = Y.d_2.w(model.purchaseState, composer, 8)
                val keyboard = second as android.view.View
                val fragment = first as OnboardingFragment
                // The whole onboarding content is wrapped in AppTheme, with false passed as its
                // first argument.
                AppTheme(
                    false,
                    g0.b_2.c(
                        -222977539,
                        OnboardingContentLambda(fragment, navController, keyboard, billingState, purchaseState),
                        composer
                    ),
                    composer, 48
                )
                return unit
            }
            6 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as q_2
                    if (composerImpl.D()) {
                        composerImpl.Q()
                        return unit
                    }
                }
                val contentPadding = V.r_2.a
                val colorSchemeLocal = V.z_2.a
                // Colors are derived from the a field of the w_2 value that the composer returns
                // for V.z_2.a.
                val colors = V.r_2.a(((composer as q_2).k(colorSchemeLocal) as w_2).a, composer)
                val label = second as String
                // The label is shown through LabelContentLambda with selector 3, and first becomes
                // the click callback passed to V_2.d.
                val content = g0.b_2.c(1460731489, LabelContentLambda(label, 3), composer)
                V_2.d(first as a_2, null, false, null, colors, null, null, null, null, content, composer, 806879232)
                return unit
            }
            7 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as q_2
                    if (composerImpl.D()) {
                        composerImpl.Q()
                        return unit
                    }
                }
                // Clear button, shown only while the field holds text
                if ((first as y_2).a.g.length > 0) {
                    val modifierCompanion2 = l0.l_2.g
                    val start = 19.0f
                    val end = start
                    // Adds 19 units of padding on both the start and end sides of the clear icon.
                    val padded = androidx.compose.foundation.layout.a_2.n(modifierCompanion2, start, 0.0f, end, 0.0f, 10)
                    val composerImpl = composer as q_2
                    // Opens a group that the q(false) call below closes; both run only while the
                    // field has text.
                    composerImpl.W(-364998184)
                    val inputController = second as TextInputController
                    val changed = composerImpl.f(inputController)
                    var remembered = composerImpl.M()
                    // A new StateActionLambda with selector 18 is stored only when the controller
                    // changed or the slot still holds the Y.l_2.a marker; otherwise the stored
                    // instance is reused as the click handler.
                    if (changed || remembered === Y.l_2.a) {
                        remembered = StateActionLambda(inputController, 18)
                        composerImpl.g0(remembered)
                    }
                    val onClear = remembered as a_2
                    composerImpl.q(false)
                    val clickable = androidx.compose.foundation.a_2.e(padded, false, null, onClear, 7)
                    // The close icon is drawn with an empty content description and the shared
                    // closeIconTint.
                    U0_2.a(a.a_2.F(R.drawable.ic_close, composerImpl, 0), "", clickable, closeIconTint, composerImpl, 56, 0)
                }
                return unit
            }
            else -> {
                // Unlike the numbered branches, this one never checks the changed flags, so it
                // always computes its value.
                val composer = composerArg as androidx.compose.runtime.Composer
                (changedArg as Number).toInt()
                val composerImpl = composer as q_2
                composerImpl.W(-856172122)
                // The text style is read from the g field of the Ee.w_2 held in second.
                val style = (second as Ee.w_2<*>).g as N_2
                val density = composerImpl.k(n0_2.f) as f1.b_2
                // A font resolver is built from the Context supplied by LocalContext.
                val fontResolver = h6.a_2.u(composerImpl.k(androidx.compose.ui.platform.LocalContext) as Context)
                // The string in first is processed with the style, density and font resolver, and
                // the result is returned directly instead of Unit.
                val result = c4.e_2.n(first as String, style, density, fontResolver)
                composerImpl.q(false)
                // The q(false) call above closes the group opened by W(-856172122) before this
                // value is returned.
                return result
            }
        }
    }
}

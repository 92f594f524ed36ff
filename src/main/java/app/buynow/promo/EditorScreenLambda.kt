/*
 * Renders one of four Compose screens from a single function object: a themed scaffold with a
 * back-navigating top bar, the editor's action row, the full editor layout, or the logo chooser's
 * top bar. Each constructor stores its seven arguments in seven shared untyped fields and sets
 * kind, and invoke switches on kind and casts each field back to the type that constructor stored.
 * The mapping differs per constructor, so handler holds an event callback for kind 0 but an
 * ActivityHelper for kind 1. Before any branch runs, invoke may return early when recomposition is
 * skipped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.buynow.promo

import androidx.compose.foundation.layout.RowScope
import C.s_2
import Q.M_2
import Q.Q_2
import Q.T
import Q.Y1_2
import androidx.compose.material.SnackbarHostState
import Y.U0_2
import Y.Z_2
import androidx.compose.runtime.Composer
import Y.q_2
import actions.ActionHandler
import android.app.Activity
import callbacks.EditorCallback
import com.garlero.chooselogo.LogoChooseVM
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import com.garlero.textedit.TextEditVM
import editorbar.BarAction
import editorbar.EditorBarLambdas
import helpers.ActivityHelper
import l0.l_2
import launchers.LaunchAction
import layouts.EditorLayoutKt
import logoactions.LogoActionsLambda
import logos.LogoPicker
import menus.MenuAction
import app.ui.buy.NavigationAction
import panels.LauncherAction
import panels.PanelLambdas
import panels.TextPanelAction
import s0.P_2
import s0.v_2
import screen.ScreenData
import styles.LogoBarStyle
import theme.EditorColors
import theme.LocalEditorTheme
import titles.TitleLambda
import Q.a
import l0.g
import s0.a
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
import Y.h
import Y.j0
import Y.k
import Y.l
import Y.m
import Y.q

// Composable content for several screens; [kind] is fixed by the constructor that was used.
class EditorScreenLambda : De.e_2 {
    /**
     * Set to 0, 1, 2 or 3 by the constructor used; invoke switches on it, so it decides how every
     * other field is cast, and a value outside 0 to 2 falls through to the logo bar branch.
     */
    @JvmField val kind: Int
    /**
     * Untyped so that all four constructors can share it; invoke casts it according to kind, and a
     * mismatched cast throws ClassCastException at composition time.
     */
    @JvmField val owner: Any
    @JvmField val source: Any
    @JvmField val extra: Any
    /**
     * The only field declared with the same type in every constructor; each branch forwards it to
     * its content: ScaffoldContentLambda, BarAction and MenuAction, editorLayout, or
     * LogoActionsLambda.
     */
    @JvmField val state: Z_2<Any?>
    @JvmField val handler: Any
    @JvmField val target: Any
    @JvmField val payload: Any

    constructor(
        onBack: De.a_2,
        body: De.f_2,
        text: String,
        state: Z_2<Any?>,
        onEvent: De.e_2,
        label: String,
        screenData: ScreenData,
    ) {
        kind = 0
        owner = onBack
        source = body
        extra = text
        this.state = state
        handler = onEvent
        target = label
        payload = screenData
    }

    /**
     * The arguments are stored in a different field order from the other constructors (activity in
     * target, helper in handler), and the kind 1 branch reads them back in exactly that order.
     */
    constructor(
        uiState: U0_2<Any?>,
        actions: ActionHandler,
        viewModel: OddyEditorVM,
        state: Z_2<Any?>,
        activity: Activity,
        helper: ActivityHelper,
        navController: androidx.navigation.NavController,
    ) {
        kind = 1
        EditorBarLambdas.defaultContent
        owner = uiState
        source = actions
        extra = viewModel
        this.state = state
        target = activity
        handler = helper
        payload = navController
    }

    /**
     * Here extra holds the result launcher, not a string as in the kind 0 constructor, so the kind
     * 2 branch must be the only one that reads extra as a launcher.
     */
    constructor(
        viewModel: OddyEditorVM,
        sheetState: SnackbarHostState,
        state: Z_2<Any?>,
        launcher: androidx.activity.result.ActivityResultLauncher<Any?>,
        textViewModel: TextEditVM,
        scope: kotlinx.coroutines.CoroutineScope,
        otherLauncher: c4.d_2,
    ) {
        kind = 2
        owner = viewModel
        source = sheetState
        this.state = state
        extra = launcher
        target = textViewModel
        handler = scope
        payload = otherLauncher
    }

    constructor(
        style: LogoBarStyle,
        onBack: De.a_2,
        onClose: De.a_2,
        state: Z_2<Any?>,
        viewModel: LogoChooseVM,
        selectedState: Z_2<Any?>,
        picker: LogoPicker,
    ) {
        kind = 3
        source = style
        owner = onBack
        extra = onClose
        this.state = state
        target = viewModel
        handler = selectedState
        payload = picker
    }

    override fun invoke(composerValue: Any?, changed: Any?): Any? {
        val composer = composerValue as Composer
        // Skip when nothing changed and the composer allows skipping.
        if (((changed as Number).toInt() and 0xb) == 2 && (composer as q_2).D()) {
            (composer as q_2).Q()
            return Unit
        }
        when (kind) {
            0 -> {
                val composerImpl = composer as q_2
                // The theme local must supply EditorColors, otherwise this cast fails; a null
                // background is allowed and handled just below.
                val background: v_2? = (composerImpl.k(LocalEditorTheme) as EditorColors).background
                composerImpl.W(-254660492)
                // Falls back to the material colour when the theme has no background.
                val color: Long = if (background == null) (composerImpl.k(T.a) as Q_2).a() else background.a
                // W with a fixed key is called before the colour lookup and q(false) right after
                // it, so both colour paths run between the same pair of calls.
                composerImpl.q(false)
                val modifier = l_2.g
                // The resolved colour is painted behind the whole box, and the same value is
                // passed again to the scaffold below, so box and scaffold show one colour.
                val boxModifier = C.d_2.h(C.d_2.i(androidx.compose.foundation.a_2.b(modifier, color, P_2.a)))
                val measurePolicy = s_2.e(l0.b_2.g, false)
                val hash = composerImpl.P
                val locals = composerImpl.m()
                val materialized = l0.a_2.d(composerImpl, boxModifier)
                val factory = J0.i.b
                composerImpl.a0()
                // The two branches depend only on O; both are followed by the same three property
                // writes, so the measure policy, locals and modifier are applied either way.
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.j0()
                }
                Y.d_2.W(J0.i.e, composerImpl, measurePolicy)
                Y.d_2.W(J0.i.d, composerImpl, locals)
                val setHash = J0.i.f
                // The hash is written when O is set or when M() no longer equals the hash captured
                // before the node was opened, so an unchanged hash is not written again.
                if (composerImpl.O || composerImpl.M() != hash) {
                    v.c_2.i(hash, composerImpl, hash, setHash)
                }
                Y.d_2.W(J0.i.c, composerImpl, materialized)
                val scaffoldModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val onBack = owner as De.a_2
                val topBar = g0.b_2.c(-275775376, CallbackLambda(0, onBack), composerImpl)
                val body = source as De.f_2
                val onEvent = handler as De.e_2
                val label = target as String
                val text = extra as String
                val screenData = payload as ScreenData
                // The top bar runs CallbackLambda with selector 0 on onBack, and the content
                // lambda receives body, text, state, onEvent, label and screenData, all cast from
                // the fields set by the first constructor.
                Y1_2.b(
                    scaffoldModifier, null, topBar, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L,
                    color, 0L,
                    g0.b_2.c(1550366057, ScaffoldContentLambda(body, text, state, onEvent, label, screenData), composerImpl),
                    composerImpl, 390, 12582912, 98298
                )
                // Branches 0 and 1, which call a0(), both end with q(true); branches 2 and 3 make
                // neither call.
                composerImpl.q(true)
            }

            1 -> {
                val rowModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.c_2.e(l_2.g, 1.0f), 24f, 12f
                )
                val alignment = l0.b_2.I
                val measurePolicy = C.m0_2.a(C.l_2.e, alignment, composer, 54)
                val composerImpl = composer as q_2
                val hash = composerImpl.P
                val locals = composerImpl.m()
                val materialized = l0.a_2.d(composer, rowModifier)
                val factory = J0.i.b
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.j0()
                }
                Y.d_2.W(J0.i.e, composer, measurePolicy)
                Y.d_2.W(J0.i.d, composer, locals)
                val setHash = J0.i.f
                if (composerImpl.O || composerImpl.M() != hash) {
                    v.c_2.i(hash, composerImpl, hash, setHash)
                }
                Y.d_2.W(J0.i.c, composer, materialized)
                val rowScope = androidx.compose.foundation.layout.RowScopeInstance
                val actions = source as ActionHandler
                val uiState = owner as U0_2<Any?>
                val viewModel = extra as OddyEditorVM
                val activity = target as Activity
                val helper = handler as ActivityHelper
                // BarAction and MenuAction share uiState, actions, activity, helper and state, but
                // only BarAction also receives the view model.
                val barAction = BarAction(uiState, actions, viewModel, state, activity, helper, 0)
                val menuAction = MenuAction(uiState, actions, activity, helper, state, 1)
                val navController = payload as androidx.navigation.NavController
                val navigationAction = NavigationAction(navController, 3)
                // Boxed as Any because barContent.j takes its trailing flags untyped.
                val flags: Any = 6
                // The three actions are handed to the shared bar content together with
                // RowScopeInstance, so that content is laid out as children of the row opened
                // above.
                EditorBarLambdas.barContent.j(rowScope, barAction, menuAction, navigationAction, composer, flags)
                composerImpl.q(true)
            }

            2 -> {
                val modifier = androidx.compose.foundation.layout.c_2.e(l_2.g, 1.0f)
                val launcher = extra as androidx.activity.result.ActivityResultLauncher<Any?>
                val viewModel = owner as OddyEditorVM
                // The image launcher and the editor view model are bundled here, while text
                // editing gets its own action built from the text view model and the coroutine
                // scope.
                val launcherAction = LauncherAction(launcher, viewModel, 1)
                val textViewModel = target as TextEditVM
                val scope = handler as kotlinx.coroutines.CoroutineScope
                val textAction = TextPanelAction(textViewModel, scope, 1)
                val otherLauncher = payload as c4.d_2
                val launchAction = LaunchAction(otherLauncher, 4)
                val editorCallback = EditorCallback(viewModel, 7)
                val bottomContent = PanelLambdas.bottomContent
                // The snackbar host state is cast straight from source inside the call; the null
                // slots and the final integers are passed through unchanged.
                EditorLayoutKt.editorLayout(
                    modifier, viewModel, source as SnackbarHostState, null, null, launcherAction, textAction, launchAction, state,
                    editorCallback, null, bottomContent, null, composer, 100663750, 48
                )
            }

            else -> {
                val style = source as LogoBarStyle
                // The title is built from the bar style, and the same style's backgroundColor is
                // passed as the bar colour further down, so title and bar come from one style
                // object.
                val title = g0.b_2.c(252997411, TitleLambda(style, 1), composer)
                val onBack = owner as De.a_2
                // Selector 8 on CallbackLambda is used for the back icon here, while kind 0 uses
                // selector 0 for its own top bar.
                val navigationIcon = g0.b_2.c(-410994907, CallbackLambda(8, onBack), composer)
                // handler holds the selected-item state, which is separate from the shared state
                // field; both are passed to the actions lambda together with onClose and the
                // picker.
                val selectedState = handler as Z_2<Any?>
                val picker = payload as LogoPicker
                val onClose = extra as De.a_2
                val viewModel = target as LogoChooseVM
                M_2.c(
                    title, null, navigationIcon,
                    g0.b_2.c(-576014642, LogoActionsLambda(onClose, state, viewModel, selectedState, picker), composer),
                    style.backgroundColor, 0L, 0, composer, 1576326, 34
                )
            }
        }
        // Every branch, including the early skip, yields Unit, as the function-object signature
        // requires a return value.
        return Unit
    }
}

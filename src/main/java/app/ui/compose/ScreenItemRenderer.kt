/*
 * Renders list items and screen parts through one three-argument function. kind picks the branch,
 * and payload and state carry data that each branch casts to the type it needs; p1 is the
 * composer, p2 the changed flags, and p0 is never read. Several branches keep a click handler in
 * the composer slot: they rebuild it when f reports a change or the slot holds Y.l_2.a, then store
 * it with g0. Every branch returns Unit, and a payload or state of the wrong type fails with a
 * ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import app.cynodex.DelegateStateCallback
import com.garlero.sidebyside.R
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import app.media.ScreenContentLambda
import menu.DropdownMenuContent
import app.template.ui.StateSwitchAction
import app.model.ColorPalette
import app.sheet.BottomSheetData
import app.editor.LaunchSheetAction
import widgets.IconOption
import Q.h
import l0.g
import Y.D
import Y.M
import Y.Q
import Y.W
import Y.a0
import Y.c
import Y.d
import Y.f
import Y.g
import Y.g0
import Y.h
import Y.j0
import Y.k
import Y.l
import Y.m
import Y.q

/**
 * payload and state have no fixed type. Each branch below casts them, so a renderer built for a
 * kind must carry matching values.
 */
class ScreenItemRenderer(
    val payload: Any?,
    val kind: Int,
    val state: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds a kind 1 renderer, the custom color option, with payload as its click lambda and
     * state as the item appearance.
     */
    constructor(state: ListItemAppearance, payload: () -> Any?) : this(payload, 1, state)

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {

        when (kind) {

            0 -> {

                val composer = p1 as androidx.compose.runtime.Composer

                val changed = (p2 as Number).toInt()

                // When the flags masked with 0x51 equal 16 and D() returns true, only Q() runs and
                // nothing else in the branch does. Every branch starts with this same check.
                if ((changed and 0x51) == 16 && (composer as Y.q_2).D()) {
                    (composer as Y.q_2).Q()
                } else {
                    val a1 = ColorPalette.NONE

                    val colorState = payload as ColorState
                    // The none option is shown as checked only when the current color's argb value
                    // is exactly 0.
                    val noColor = colorState.getColor().argb == 0

                    val frameState = state as ListItemAppearance
                    val newResId = frameState.iconSelectedResId
                    val content = ColorOptionContents.clearContent
                    val callback = composer as Y.q_2
                    callback.W(-945374833)
                    // The handler is keyed on colorState, so a different ColorState gets a new
                    // ColorStateAction bound to it instead of one that writes to the old state.
                    val keyChanged = callback.f(colorState)
                    var mem = callback.M()
                    if (keyChanged || mem == Y.l_2.a) {
                        // As shown in ColorStateAction, kind 0 sets the color to ColorPalette.NONE
                        // and returns Unit.
                        mem = ColorStateAction(colorState, 0)
                        callback.g0(mem)
                    }
                    val onClick = mem as () -> Any?
                    callback.q(false)
                    val option: @androidx.compose.runtime.Composable () -> Unit = {
                        ColorOption(
                            colors = a1,
                            borderColor = androidx.compose.ui.graphics.Color(frameState.itemBorderColor.toULong()),
                            checked = noColor,
                            iconRes = newResId,
                            icon = content,
                            onClick = { onClick() }
                        )
                    }
                    (option as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(callback, 0)
                }

                return Unit
            }

            1 -> {

                val composer = p1 as androidx.compose.runtime.Composer

                val changed = (p2 as Number).toInt()

                if ((changed and 0x51) == 16 && (composer as Y.q_2).D()) {
                    (composer as Y.q_2).Q()
                } else {
                    val a1 = ColorPalette.NONE

                    val frameState = state as ListItemAppearance
                    val newResId = frameState.iconSelectedResId
                    // payload is called directly on each click, without caching. Through the
                    // secondary constructor it is the lambda passed in. This option is never shown
                    // as checked.
                    val onCustom = payload as () -> Any?
                    val option: @androidx.compose.runtime.Composable () -> Unit = {
                        ColorOption(
                            colors = a1,
                            borderColor = androidx.compose.ui.graphics.Color(frameState.itemBorderColor.toULong()),
                            checked = false,
                            iconRes = newResId,
                            icon = ColorOptionContents.customContent,
                            onClick = { onCustom() }
                        )
                    }
                    (option as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
                }

                return Unit
            }

            2 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as Y.q_2).D()) {
                    (composer as Y.q_2).Q()
                } else {
                    // Row layout node with vertically centered children, written out in full.
                    val alignment = l0.b_2.I
                    val baseModifier = l0.l_2.g
                    val measurePolicy = C.m0_2.a(C.l_2.a, alignment, composer, 48)
                    val node = composer as Y.q_2
                    val keyHash = node.compoundKeyHash
                    val localMap = node.m()
                    val materialized = l0.a_2.d(composer, baseModifier)
                    val factory = J0.i.b
                    node.a0()
                    // A new node is created with factory only while inserting; otherwise j0() is
                    // called.
                    if (node.inserting) {
                        node.l(factory)
                    } else {
                        node.j0()
                    }
                    Y.d_2.W(J0.i.e, composer, measurePolicy)
                    Y.d_2.W(J0.i.d, composer, localMap)
                    val hashSetter = J0.i.f
                    // The key hash is written again when inserting, or when the value read by M()
                    // differs from compoundKeyHash.
                    if (node.inserting || node.M() != keyHash) {
                        v.c_2.i(keyHash, node, keyHash, hashSetter)
                    }
                    Y.d_2.W(J0.i.c, composer, materialized)
                    val rowScope = androidx.compose.foundation.layout.RowScopeInstance
                    node.W(994705454)
                    // payload is an optional drawable resource id. When it is null, no icon is
                    // drawn and only the row content from state follows.
                    val icon = payload as Int?
                    if (icon != null) {
                        Q.U0_2.a(
                            a.a_2.F(icon, composer, 0),
                            "tab icon",
                            null,
                            0L,
                            composer,
                            56,
                            12
                        )
                    }
                    // After the icon group ends, state is invoked as the row content with the row
                    // scope and flag 6, so it must be a g0.a_2.
                    node.q(false)
                    (this@ScreenItemRenderer.state as g0.a_2).invoke(
                        rowScope,
                        composer,
                        6
                    )
                    node.q(true)
                }

                return Unit
            }

            3 -> {

                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as Y.q_2).D()) {
                    (composer as Y.q_2).Q()
                } else {
                    val colors = Q.T.a
                    val background = ((composer as Y.q_2).k(colors) as Q.Q_2).h()
                    val content = state as c4.d_2
                    val editorVM =
                        payload as OddyEditorVM

                    // The editor view model and content are wrapped in ScreenContentLambda with
                    // kind 3 and passed as content, together with the background read from Q.T.a.
                    android.support.v4.media.session.c_2.m(
                        null,
                        null,
                        0L,
                        background,
                        null,
                        0.0f,
                        g0.b_2.c(
                            -1403174626,
                            ScreenContentLambda(editorVM, 3, content),
                            composer
                        ),
                        composer,
                        1572864,
                        55
                    )
                }

                return Unit
            }

            4 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as Y.q_2).D()) {
                    (composer as Y.q_2).Q()
                } else {
                    val dialogProps = payload as BottomSheetData
                    val titleProvider = dialogProps.title
                    // The title value is cast to String, so a title holding anything else fails
                    // here on each composition.
                    val titleText = titleProvider.value as String
                    val scope = state as kotlinx.coroutines.CoroutineScope

                    // The two LaunchSheetAction instances share the scope and sheet data and
                    // differ only in kind, 0 and 1. Both are built anew on every composition
                    // rather than kept in the slot.
                    val openSheet = LaunchSheetAction(scope, dialogProps, 0)

                    val closeDialog = LaunchSheetAction(scope, dialogProps, 1)

                    // content.value must be a composer-and-flags function; it becomes the sheet
                    // body.
                    val contentComposable = dialogProps.content.value as (androidx.compose.runtime.Composer, Int) -> Unit

                    val sheet: @androidx.compose.runtime.Composable () -> Unit = {
                        com.bumptech.glide.b(
                            androidx.compose.ui.Modifier,
                            titleText,
                            { openSheet() },
                            { closeDialog() },
                            false,
                            contentComposable as @androidx.compose.runtime.Composable () -> Unit
                        )
                    }
                    (sheet as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
                }

                return Unit
            }

            5 -> {

                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as Y.q_2).D()) {
                    (composer as Y.q_2).Q()
                } else {
                    val callback = composer as Y.q_2
                    callback.W(-1629122952)

                    // StateSwitchAction joins payload with state, which must be a Y.Z_2. It is
                    // rebuilt only when f reports that payload changed or the slot holds Y.l_2.a.
                    val a1 = payload as () -> Any?
                    val keyChanged = callback.f(a1)
                    var mem = callback.M()
                    if (keyChanged || mem == Y.l_2.a) {
                        val frameState = state as Y.Z_2<Any?>
                        mem = StateSwitchAction(a1 as () -> Unit, frameState)
                        callback.g0(mem)
                    }
                    val res = mem as () -> Any?
                    callback.q(false)
                    h6.a_2.g(
                        res,
                        null,
                        false,
                        null,
                        null,
                        DropdownMenuContent.itemContent,
                        callback,
                        196608,
                        30
                    )
                }

                return Unit

            }

            else -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as Y.q_2).D()) {
                    (composer as Y.q_2).Q()
                } else {
                    val callback = composer as Y.q_2

                    callback.W(809382819)

                    // Here payload is a one-argument function. DelegateStateCallback with kind 1
                    // joins it with state into the no-argument handler the icon option needs.
                    val a1 = payload as (Any?) -> Any?
                    val keyChanged = callback.f(a1)
                    var mem = callback.M()

                    if (keyChanged || mem == Y.l_2.a) {
                        val frameState = state as Y.Z_2<Any?>
                        mem = DelegateStateCallback(1, a1, frameState)
                        callback.g0(mem)
                    }
                    val stateChangedFactory = mem as () -> Any?
                    callback.q(false)

                    // IconOption always shows R.drawable.ic_nocolor, whatever the current state.
                    IconOption(
                        null,
                        R.drawable.ic_nocolor,
                        stateChangedFactory,
                        callback,
                        0
                    )

                    // After the icon comes a C.d_2.b call on l0.l_2.g with 4.0, so layout changes
                    // must keep this order.
                    C.d_2.b(
                        callback,
                        androidx.compose.foundation.layout.c_2.q(l0.l_2.g, 4.0f)
                    )
                }

                return Unit

            }
        }

    }
}

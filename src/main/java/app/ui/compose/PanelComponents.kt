/*
 * Holds the composables for a tabbed panel. TabsPanel animates a tab strip in and out from a
 * Boolean state. TitleText draws an uppercased title whose size and readiness live in remembered
 * states shared with its draw and layout callbacks. TabItem reads the tab colors from tabsLocal,
 * and PanelTab wraps a counted content slot in a selectable tab. Each function opens a group with
 * a fixed key, folds parameter checks into a dirty mask and may skip its body. At the end it
 * stores a lambda holding its arguments in the object returned by u(), when that object is
 * non-null.
 */
package app.ui.compose

import Q.K2_2
import Q.t3_2
import app.sheet.LocalValueFactory
import outline.ComposerOutlines
import java.util.Locale
import Q.f
import Q.g
import f1.a
import f1.invoke
import l0.g
import Y.B
import Y.D
import Y.M
import Y.Q
import Y.S
import Y.W
import Y.Y
import Y.c
import Y.d
import Y.e
import Y.f
import Y.g
import Y.g0
import Y.h
import Y.k
import Y.q
import Y.r
import Y.u
import Y.a

object PanelComponents {
    // Composition local holding the tab colors
    @JvmField
    val tabsLocal: Y.V0_2 = androidx.compose.runtime.staticCompositionLocalOf<Any?>(LocalValueFactory(4))

    /**
     * Shows the tabs inside an animated visibility block driven by a Boolean state. selectedIndex,
     * containerColor and tabs go into the lambda that builds the visible content.
     */
    fun TabsPanel(
        selectedIndex: Int,
        containerColor: Long,
        visibleState: Y.U0_2<*>?,
        tabs: g0.a_2,
        composer: androidx.compose.runtime.Composer,
        changed: Int) {
        val composerImpl = composer as Y.q_2
        composerImpl.Y(-35800647)
        // When the caller's bits for a slot are empty, the check adds 4 if the value differs and 2
        // if it does not, with 32/16 and 2048/1024 playing the same role for the later slots.
        // visibleState's slot is always marked with 0x80.
        var dirty = if ((changed and 0xe) == 0) (if (composerImpl.d(selectedIndex)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.e(containerColor)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or 0x80
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composerImpl.h(tabs)) 2048 else 1024)
        }
        // If nothing changed, the masked bits are 2 | 16 | 128 | 1024 = 1170. A changed parameter
        // sets 4, 32 or 2048 instead of its lower bit, so the masked value misses 1170 and the
        // body runs.
        val state: Y.U0_2<*>?
        if ((dirty and 0x16db) == 1170 && composerImpl.D()) {
            composerImpl.Q()
            state = visibleState
        } else {
            composerImpl.S()
            // The passed visibleState is kept only when the lowest bit of changed is set and B()
            // is false. On every other pass it is replaced by a state built from true, and the
            // caller's state is not read.
            if ((changed and 1) != 0 && !composerImpl.B()) {
                composerImpl.Q()
                state = visibleState
            } else {
                state = Y.d_2.N(true, Y.S.D)
            }
            composerImpl.r()
            val visible = state!!.value as Boolean
            val defaultSpring = v.B_2.a
            val defaultThreshold = w.K0_2.a
            val enterOffset = ((1L shl 32) or 1L) // IntSize(1, 1), packed
            val enterSpring = w.d_2.q(400.0f, androidx.compose.ui.unit.IntSize(enterOffset), 1)
            val expandFrom = l0.b_2.J
            val initialHeight = v.o_2.H
            val top = l0.b_2.H
            val fromTop = expandFrom == top
            val center = l0.b_2.C
            val bottomCenter = l0.b_2.F
            val topCenter = l0.b_2.r
            val enterAlignment = if (fromTop) topCenter else if (expandFrom == expandFrom) bottomCenter else center
            val enter = v.B_2.a(C.Z_2(5, initialHeight), enterAlignment, enterSpring, true)
            val exitOffset = ((1L shl 32) or 1L) // IntSize(1, 1), packed
            val exitSpring = w.d_2.q(400.0f, androidx.compose.ui.unit.IntSize(exitOffset), 1)
            val targetHeight = v.o_2.K
            val exitAlignment = if (expandFrom == top) topCenter else if (expandFrom == expandFrom) bottomCenter else center
            androidx.compose.animation.a_2.c(
                visible, null, enter, v.B_2.d(C.Z_2(7, targetHeight), exitAlignment, exitSpring, true), null,
                g0.b_2.c(-1798930463, AnimatedVisibilityLambda(selectedIndex, containerColor, tabs), composerImpl),
                composerImpl, 200064, 18)
        }
        val scope = composerImpl.u()
        if (scope != null) {
            // The stored lambda receives the state chosen above rather than visibleState, together
            // with the original changed flags.
            scope.d = TabsContentLambda(selectedIndex, containerColor, state, tabs, changed)
        }
    }

    /**
     * Draws the title with a modifier built from 12f and 8f, a draw callback and a text layout
     * callback.
     */
    fun TitleText(title: String, composer: androidx.compose.runtime.Composer, changed: Int) {
        val composerImpl = composer as Y.q_2
        composerImpl.Y(1188962236)
        val dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(title)) 4 else 2) or changed else changed
        // Only the title slot counts here: a masked value of 2 means unchanged, which allows the
        // skip.
        if ((dirty and 0xb) == 2 && composerImpl.D()) {
            composerImpl.Q()
        } else {
            composerImpl.W(-1964340651)
            var readyValue = composerImpl.M()
            val empty = Y.l_2.a
            val policy = Y.S.D
            // Each of the four values is built only when the slot read returns the Y.l_2.a marker,
            // and is then passed to g0. The four are a ready flag starting at false, a font size
            // from 13, the draw callback and the layout callback. Otherwise the object read back
            // is cast and reused, so both states carry over between passes.
            if (readyValue === empty) {
                readyValue = Y.d_2.N(false, policy)
                composerImpl.g0(readyValue)
            }
            val readyState = readyValue as Y.Z_2<Any?>
            var fontSizeValue = ComposerOutlines.nextGroup(composerImpl, false, -1964339019)
            if (fontSizeValue === empty) {
                val initialSize = kf.d_2.x(13)
                fontSizeValue = Y.d_2.N(f1.m_2(initialSize), policy)
                composerImpl.g0(fontSizeValue)
            }
            val fontSizeState = fontSizeValue as Y.Z_2<Any?>
            composerImpl.q(false)
            val padded = androidx.compose.foundation.layout.a_2.k(l0.l_2.g, 12f, 8f)
            composerImpl.W(-1964333839)
            var drawValue = composerImpl.M()
            if (drawValue === empty) {
                drawValue = MultiStateLambda(readyState, 1)
                composerImpl.g0(drawValue)
            }
            val onDraw = drawValue as De.c_2
            composerImpl.q(false)
            val textModifier = androidx.compose.ui.draw.a_2.c(padded, onDraw)
            val fontSize = (fontSizeState.value as f1.m_2).a
            // Locale.ROOT makes the uppercasing independent of the device language.
            val text = title.uppercase(Locale.ROOT)
            composerImpl.W(-1964328214)
            var layoutValue = composerImpl.M()
            if (layoutValue === empty) {
                layoutValue = UiCallbackLambda(fontSizeState, readyState, 0)
                composerImpl.g0(layoutValue)
            }
            val onTextLayout = layoutValue as De.c_2
            composerImpl.q(false)
            t3_2.b(
                text, textModifier, 0L, fontSize, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, onTextLayout, null,
                composerImpl, 0, 196992, 94196)
        }
        val scope = composerImpl.u()
        if (scope != null) {
            scope.d = TitleContentLambda(title, changed, 0)
        }
    }

    /**
     * Caller flags that already cover a slot are used as given. The modifier, fontSize and allCaps
     * slots are forced by ORing in 6, 0xc00 and 0x30000, so only iconRes, title, selected and
     * onClick are actually compared.
     */
    fun TabItem(
        modifier: androidx.compose.ui.Modifier?,
        iconRes: Int,
        title: String?,
        fontSize: Long,
        selected: Boolean,
        allCaps: Boolean,
        onClick: De.a_2?,
        composer: androidx.compose.runtime.Composer,
        changed: Int) {
        val composerImpl = composer as Y.q_2
        composerImpl.Y(1618314264)
        var dirty = changed or 6
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.d(iconRes)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.f(title)) 256 else 128)
        }
        dirty = dirty or 0xc00
        if ((changed and 0xe000) == 0) {
            dirty = dirty or (if (composerImpl.g(selected)) 16384 else 8192)
        }
        dirty = dirty or 0x30000
        if ((changed and 0x380000) == 0) {
            dirty = dirty or (if (composerImpl.h(onClick)) 1048576 else 524288)
        }
        val itemModifier: androidx.compose.ui.Modifier?
        var itemFontSize = fontSize
        var itemAllCaps = allCaps
        // The unchanged bits are 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288 = 599186. A changed
        // iconRes, title, selected or onClick drops one of these and forces the body to run.
        if ((dirty and 0x2db6db) == 599186 && composerImpl.D()) {
            composerImpl.Q()
            itemModifier = modifier
        } else {
            composerImpl.S()
            if ((changed and 1) != 0 && !composerImpl.B()) {
                composerImpl.Q()
                itemModifier = modifier
            } else {
                itemModifier = l0.l_2.g
                itemFontSize = kf.d_2.x(14)
                itemAllCaps = false
            }
            composerImpl.r()
            val colors = composerImpl.k(tabsLocal) as RoundedTabAppearance?
            Y.d_2.a(
                Q.W0_2.b.a(false),
                g0.b_2.c(
                    1737197784,
                    RoundedTabContent(selected, colors, onClick, itemModifier, iconRes, title, itemFontSize, itemAllCaps),
                    composerImpl),
                composerImpl, 56)
        }
        val scope = composerImpl.u()
        if (scope != null) {
            scope.d = TabButtonContent(itemModifier, iconRes, title, itemFontSize, selected, itemAllCaps, onClick, changed)
        }
    }

    fun PanelTab(
        modifier: androidx.compose.ui.Modifier?,
        selected: Boolean,
        onClick: De.a_2,
        count: Int?,
        content: g0.a_2,
        composer: androidx.compose.runtime.Composer,
        changed: Int) {
        val composerImpl = composer as Y.q_2
        composerImpl.Y(1713452727)
        // ORing in 6 fixes the modifier slot, so only selected, onClick, count and content are
        // compared. If all four are unchanged the result is 2 + 16 + 128 + 1024 + 8192 = 9362, the
        // value the skip test needs.
        var dirty = changed or 6
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.g(selected)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.h(onClick)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composerImpl.f(count)) 2048 else 1024)
        }
        if ((changed and 0xe000) == 0) {
            dirty = dirty or (if (composerImpl.h(content)) 16384 else 8192)
        }
        val tabModifier: androidx.compose.ui.Modifier?
        if ((dirty and 0xb6db) == 9362 && composerImpl.D()) {
            composerImpl.Q()
            tabModifier = modifier
        } else {
            // The tab receives the padded l0.l_2.g base, not the modifier argument. The restart
            // lambda gets the unpadded base.
            val baseModifier = l0.l_2.g
            val padded = androidx.compose.foundation.layout.a_2.j(baseModifier, 8f)
            val colorsLocal = Q.T.a
            val selectedColor = (composerImpl.k(colorsLocal) as Q.Q_2).g()
            val unselectedColor = (composerImpl.k(colorsLocal) as Q.Q_2).f()
            val tabContent = g0.b_2.c(1091572836, PanelTabContent(count, 2, content), composerImpl)
            // Shifting right by 3 moves selected's 32/16 to 4/2 and onClick's 256/128 to 32/16.
            // With selected changed and onClick unchanged, the flags become 4 | 16 | 0xc00000.
            val shifted = dirty shr 3
            K2_2.a(
                selected, onClick as () -> Unit, padded, false, null, selectedColor, unselectedColor, tabContent, composerImpl,
                (shifted and 0xe) or 0xc00000 or (shifted and 0x70))
            tabModifier = baseModifier
        }
        val scope = composerImpl.u()
        if (scope != null) {
            scope.d = ComposeSlotLambda(tabModifier, selected, onClick, count, content, changed, 0)
        }
    }
}

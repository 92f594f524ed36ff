/*
 * Supplies the per-item composable body for four lazy containers, chosen by kind: String labels
 * drawn by PanelComponents.TabItem (0), ColorPalette swatches checked against a ColorState (1),
 * ProjectRef cards in a grid with an image, a title and a dropdown menu (2), and ValroRixModel
 * entries whose selection lives in a MutableState index (any other kind). The four untyped fields
 * mean something different for each kind and are cast on every call, so a caller must pair each
 * kind with matching items, extra, selection and onClick types or the casts throw. Every branch
 * first merges the caller's change flags for scope and index, may skip the item, then opens a
 * replace group that it closes before returning. Click actions are kept in the composer's
 * remembered slots for kinds 0 and 2 and rebuilt only when their inputs change; kind 1 and the
 * fallback branch build theirs on each pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.compose

import runtime.end
import text.copyDefault
import material.bodyStyle
import material.smallShape
import androidx.compose.runtime.State
import app.stagelabel.StagePathLabel
import android.content.Context
import android.net.Uri
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import buttons.ButtonComposable
import com.garlero.sidebyside.R
import font.FontWeight
import graphics.ColorValues
import graphics.DefaultShapes
import helpers.ComposeHelper
import coil.request.ImageRequest
import app.ui.util3.UiHelpers
import imageview.ImageComposable
import java.io.File
import kotlin.jvm.internal.Lambda
import app.valrorix.ValroRixModel
import app.valrorix.SelectModeAction
import lambdas.ComposableLambdas
import layout.BoxAlign
import layout.LayoutAlignments
import layout.SpacerComposable
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import lazylist.LazyItemScope
import material.ColorScheme
import material.ColorSchemeLocal
import material.IconComponent
import material.ShapeLocal
import material.TextComposable
import material.TextStyleLocal
import node.ComposeNode
import app.model.ColorPalette
import app.project.ProjectRef
import app.sticker.ui.StickerStateLambda
import app.cynodex.ProjectMenuContent
import app.editor.ui2.EditorComposables
import runtime.ComposeUtils
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerImpl
import runtime.EmptyMarker
import runtime.MutableState
import runtime.StateDelegate
import app.stage.StageView
import app.support.BuildHelpers
import text.TextStyle
import ui.AlignmentCompanion
import ui.EmptyModifier
import ui.ModifierFactory
import util.CursorUtil
import font.itemWeight
import graphics.defaultTint
import material.backgroundColor
import androidx.compose.material.Shapes
import androidx.compose.material.Typography

/**
 * Item content for several lazy lists; [kind] selects which list the item belongs to.
 */
class PageItemContent(
    @JvmField val items: List<*>,
    @JvmField val extra: Any?,
    @JvmField val selection: Any?,
    @JvmField val onClick: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Builds a kind 2 item; every lambda still lands in the field of the same name, even though
     * onClick comes second in this argument list.
     */
    constructor(
        items: List<*>,
        onClick: (Any?) -> Any?,
        extra: (Any?) -> Any?,
        selection: (Any?) -> Any?
    ) : this(items, extra, selection, onClick, 2)

    /**
     * Each call composes one item: scopeArg is the item scope, indexArg the position in items,
     * composerArg the composer and changedArg the caller's change flags. Every path returns Unit.
     */
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Value that rememberedValue returns for an empty slot; it is compared by identity to
        // detect first composition.
        val empty = ComposerEmpty.marker
        val result = Unit
        val onClick = this.onClick
        val selection = this.selection
        val items = this.items
        val extra = this.extra
        when (kind) {
            // Kind 0: items are String labels, extra an optional List of Int icon indices,
            // selection an Int? selected position, and onClick a one-argument callback.
            0 -> {
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty: Int
                // When the caller leaves the scope bits at 0, their state is unknown, so the
                // composer is asked: 4 if the scope changed, 2 if not. Bits the caller supplied
                // are kept as they are.
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                } else {
                    dirty = changed
                }
                // Same for the index slot: 32 when changed, 16 when unchanged, asked only if the
                // caller left it at 0.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
                }
                // 146 is 2 + 16 + 128: scope unchanged, index unchanged and bit 128 from the
                // caller's flags; only with all three, and only while the composer is skipping, is
                // the item body skipped.
                if ((dirty and 0x93) == 146) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                // The element must be a String, otherwise the cast throws.
                val label = items[index] as String
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(-252660346)
                val indices = extra as List<*>?
                val iconIndex: Int
                // A null extra list or an index past its end gives -1; for example, extra [5, 7]
                // at index 2 yields -1.
                val integer: Int? = if (indices != null) indices.getOrNull(index) as Int? else null
                iconIndex = integer ?: -1
                // A null selection means no item is selected; otherwise only the item at that
                // position is.
                val selected = selection as Int?
                val isSelected = selected != null && selected == index
                impl.startReplaceGroup(-1255070603)
                val callback = onClick as (Any?) -> Any?
                val callbackChanged = impl.changed(callback)
                // The click action is rebuilt when the index is flagged changed, or when its flag
                // is unknown and changedInt reports a change, or when the callback changed.
                // Otherwise the same BoxedIntAction instance is handed to TabItem again.
                val invalid = (((dirty and 0x70 xor 0x30) <= 32 || !impl.changed(index)) && (dirty and 0x30) != 32).not() or callbackChanged
                var remembered = impl.rememberedValue()
                // The empty marker means first composition, so an action always exists before
                // TabItem runs.
                if (invalid || remembered === empty) {
                    // BoxedIntAction is made from this index and callback; the cast below treats
                    // it as a no-argument action for TabItem.
                    remembered = BoxedIntAction(index, callback)
                    impl.updateRememberedValue(remembered)
                }
                val clickAction = remembered as () -> Any?
                impl.end(false)
                PanelComponents.TabItem(null, iconIndex, label, 0L, isSelected, false, clickAction, impl, 0)
                // Closes the group opened before the icon lookup; the inner group for the click
                // action was already closed, so every start has its end before returning.
                impl.end(false)
                return result
            }
            // Kind 1: items must be an ArrayList of ColorPalette, extra a ListItemAppearance,
            // selection the ColorState holding the current color, and onClick a one-argument
            // callback.
            1 -> {
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                } else {
                    dirty = changed
                }
                // Same merge of scope and index flags and same skip test as kind 0, folded into
                // one expression.
                if ((((if ((0x30 and changed) == 0) dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16) else dirty) and 0x93) == 146)) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                // A list that is not an ArrayList fails this cast, as does an element that is not
                // a ColorPalette.
                val color = (items as ArrayList<*>)[index] as ColorPalette
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(759676080)
                val appearance = extra as ListItemAppearance
                val selectedIcon = appearance.iconSelectedResId
                // Only the swatch whose palette equals the ColorState's current color is drawn
                // checked.
                val isCurrent = color == (selection as ColorState).getColor()
                // The DeferredAction built below from this callback, 0 and this color is not
                // remembered, so a new one is made on every pass of this item.
                val callback = onClick as (Any?) -> Any?
                val action = DeferredAction(callback, 0, color)
                val companion = ColorPalette.Companion
                // The swatch is built as a composable lambda and invoked at once with this
                // composer and changed 0; its onClick only forwards to the action.
                val option: @Composable () -> Unit = {
                    ColorOption(
                        colors = color,
                        borderColor = Color(appearance.itemBorderColor.toULong()),
                        checked = isCurrent,
                        iconRes = selectedIcon,
                        onClick = { action() }
                    )
                }
                (option as (Composer, Int) -> Unit).invoke(impl, 0)
                // Closes the group opened after the item lookup.
                impl.end(false)
                return result
            }
            // Kind 2: items are ProjectRef, onClick is wrapped into a remembered click action, and
            // extra and selection are one-argument callbacks passed on to the project's menu
            // content.
            2 -> {
                // A grid item scope here, not LazyItemScope; its flags are merged the same way.
                val gridScope = scopeArg as LazyGridItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as ComposerImpl).changed(gridScope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((((if ((changed and 0x30) == 0) dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16) else dirty) and 0x93) == 146)) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                val project = items[index] as ProjectRef
                val impl = composer as ComposerImpl
                // Outer group for the whole card; the last end below closes it, after the three
                // layout nodes.
                impl.startReplaceGroup(129969713)
                val modifier = EmptyModifier.INSTANCE
                // Group for the click action, which is rebuilt when the callback or the project
                // changes, or on first composition.
                impl.startReplaceGroup(-1381282514)
                val callback = onClick as (Any?) -> Any?
                val invalid = impl.changed(callback) or impl.changed(project)
                var remembered = impl.rememberedValue()
                if (invalid || remembered === empty) {
                    // DeferredAction gets 2 and the project here, where kind 1 passes 0 and a
                    // color.
                    remembered = DeferredAction(callback, 2, project)
                    impl.updateRememberedValue(remembered)
                }
                val clickAction = remembered as () -> Any?
                impl.end(false)
                // Wraps the base modifier with clickAction; the result becomes the column node's
                // modifier once materialized.
                val clickableModifier = androidx.compose.foundation.a_2.e(modifier, false, null, clickAction, 7)
                val columnPolicy = BoxAlign.columnPolicy(LayoutAlignments.top, AlignmentCompanion.columnAlignment, impl, 0)
                // Key hash, locals and the materialized modifier are read before the node is
                // started, then written into it through the node setters.
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val materialized = ModifierFactory.materialize(impl, clickableModifier)
                val factory = ComposeNode.nodeFactory
                // First composition creates the column node with the shared factory; later passes
                // reuse the existing node. The row and the menu row below follow the same pattern,
                // and each one needs its own end(true).
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setPolicy = ComposeNode.measurePolicySetter
                ComposeUtils.applyNodeValue(setPolicy, impl, columnPolicy)
                val setLocals = ComposeNode.localMapSetter
                ComposeUtils.applyNodeValue(setLocals, impl, localMap)
                val setKeyHash = ComposeNode.keyHashSetter
                // The key-hash setter runs only on insert or when the slot's remembered value
                // differs from the current hash.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeHelper.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                val setModifier = ComposeNode.modifierSetter
                ComposeUtils.applyNodeValue(setModifier, impl, materialized)
                // The Android Context from LocalContext is needed to build the image request.
                val context = impl.consume(LocalContext) as Context
                val imageModifier = androidx.compose.foundation.a_2.b(ButtonComposable.decorate(androidx.compose.foundation.layout.a_2.d(modifier, 1.0f, false), 4f, null, 30), (impl.consume(ColorSchemeLocal.local) as ColorScheme).backgroundColor(), DefaultShapes.rectangle)
                val projectId = project.id
                impl.startReplaceGroup(192424995)
                // The request is keyed only on the project id: a changed thumb path with the same
                // id keeps the earlier request.
                val idChanged = impl.changed(projectId)
                var request = impl.rememberedValue()
                if (idChanged || request === empty) {
                    // Thumbnail of the project file, cached under the project id
                    val builder = ImageRequest.Builder(context)
                    val path = project.thumb.orEmpty()
                    builder.data(Uri.fromFile(File(path)))
                    builder.size(UiHelpers.size(400, 400))
                    val id = project.id
                    // Disk and memory cache keys both come from the project id, so two ProjectRefs
                    // with the same id share cached images.
                    builder.diskCacheKey(id.toString())
                    builder.memoryCacheKey(id.toString())
                    request = builder.build()
                    impl.updateRememberedValue(request)
                }
                val imageRequest = request as coil.request.ImageRequest
                impl.end(false)
                ImageComposable.asyncImage(imageRequest, imageModifier, impl, 1572920)
                // 8f is reused for the spacer under the image, the title's modifier and the menu
                // icon's modifier.
                val spacing = 8f
                SpacerComposable.spacer(impl, androidx.compose.foundation.layout.c_2.g(modifier, spacing))
                val rowAlignment = AlignmentCompanion.rowAlignment
                val arrangement = LayoutAlignments.start
                val rowPolicy = C.m0_2.a(arrangement, rowAlignment, impl, 48)
                val rowKeyHash = impl.compoundKeyHash
                val rowLocals = impl.currentCompositionLocalMap
                val rowModifier = ModifierFactory.materialize(impl, modifier)
                // Second node, nested in the column: a row holding the title and the menu node.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeUtils.applyNodeValue(setPolicy, impl, rowPolicy)
                ComposeUtils.applyNodeValue(setLocals, impl, rowLocals)
                if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                    ComposeHelper.updateKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                ComposeUtils.applyNodeValue(setModifier, impl, rowModifier)
                // weight(1f) inside the row scope gives the title whatever width the menu row
                // leaves over.
                val titleModifier = androidx.compose.foundation.layout.a_2.n(with(androidx.compose.foundation.layout.RowScopeInstance) { modifier.weight(1f) }, 0.0f, 0.0f, spacing, 0.0f, 11)
                val titleStyle = TextStyle.copyDefault((impl.consume(TextStyleLocal.local) as Typography).bodyStyle, 0L, 0L, FontWeight.itemWeight, null, 0L, null, null, 0, 0L, null, null, 16777211)
                TextComposable.text(project.name, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, impl, 0, 0, 65532)
                // Third node, nested in the row, holds the menu icon and the dropdown.
                val menuRowPolicy = C.m0_2.a(arrangement, AlignmentCompanion.menuAlignment, impl, 0)
                val menuKeyHash = impl.compoundKeyHash
                val menuLocals = impl.currentCompositionLocalMap
                val menuModifier = ModifierFactory.materialize(impl, modifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeUtils.applyNodeValue(setPolicy, impl, menuRowPolicy)
                ComposeUtils.applyNodeValue(setLocals, impl, menuLocals)
                if (impl.inserting || impl.rememberedValue() != menuKeyHash) {
                    ComposeHelper.updateKeyHash(menuKeyHash, impl, menuKeyHash, setKeyHash)
                }
                ComposeUtils.applyNodeValue(setModifier, impl, menuModifier)
                impl.startReplaceGroup(1528450609)
                // Menu state is remembered with no key, so it starts false once per item and
                // survives recomposition. Both toggle actions below are also created once and
                // share this state.
                var stateValue = impl.rememberedValue()
                if (stateValue === empty) {
                    stateValue = ComposeUtils.mutableStateOf(false, EmptyMarker.structuralPolicy)
                    impl.updateRememberedValue(stateValue)
                }
                val menuState = stateValue as MutableState<*>
                impl.end(false)
                // The icon area is clipped to the theme's small shape before openAction is added
                // to it.
                val clipped = CursorUtil.clip(modifier, (impl.consume(ShapeLocal.local) as Shapes).smallShape)
                impl.startReplaceGroup(1528460102)
                var openValue = impl.rememberedValue()
                if (openValue === empty) {
                    // Remembered with no key, so this action keeps pointing at the same menuState
                    // while the item stays in composition.
                    openValue = StickerStateLambda(menuState as MutableState<Any?>, 4)
                    impl.updateRememberedValue(openValue)
                }
                val openAction = openValue as () -> Any?
                impl.end(false)
                val iconModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.e(clipped, false, null, openAction, 7), spacing)
                IconComponent.icon(EditorComposables.painterResource(R.drawable.ic_threedots, impl, 0), "three dots", iconModifier, ColorValues.defaultTint, impl, 3128, 0)
                // The dropdown's expanded flag is read from the shared menu state on every pass.
                val expanded = menuState.value as Boolean
                impl.startReplaceGroup(1528473639)
                var dismissValue = impl.rememberedValue()
                if (dismissValue === empty) {
                    dismissValue = StickerStateLambda(menuState as MutableState<Any?>, 3)
                    impl.updateRememberedValue(dismissValue)
                }
                val dismissAction = dismissValue as () -> Any?
                impl.end(false)
                // For this kind, extra and selection are callbacks; ProjectMenuContent receives
                // both, plus the project and the menu state, inside a remembered composable
                // lambda.
                val extraCallback = extra as (Any?) -> Any?
                val selectionCallback = selection as (Any?) -> Any?
                ButtonComposable.dropdownMenu(expanded, dismissAction, null, 0L, null, null,
                    ComposableLambdas.rememberLambda(-91089522, ProjectMenuContent(extraCallback, project, selectionCallback, menuState), impl), impl, 1572912, 60)
                // Closes the menu row, the row and the column nodes in that order, then the card's
                // outer group.
                impl.end(true)
                impl.end(true)
                impl.end(true)
                impl.end(false)
                return result
            }
            else -> {
                // Any other kind: items must be an ArrayList of ValroRixModel, extra a
                // MutableState holding the selected index, selection a StateDelegate, and onClick
                // a StageView rather than a callback.
                val scope = scopeArg as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((((if ((changed and 0x30) == 0) dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16) else dirty) and 0x93) == 146)) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                val brush = (items as ArrayList<*>)[index] as ValroRixModel
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(-1844270215)
                // The item counts as selected when the state's value, read as a Number, equals
                // this index.
                val isSelected = ((extra as MutableState<*>).value as Number).toInt() == index
                val delegate = selection as StateDelegate
                val selectedState = extra as MutableState<*>
                val stage = onClick as StageView
                // A new SelectModeAction is built on every pass from the selected-index state,
                // this index, the delegate, the brush and the stage, and it is handed to e_2.c
                // with the brush and the selection flag.
                com.bumptech.glide.e_2.c(brush, isSelected, SelectModeAction(selectedState as MutableState<Int>, index, delegate as State<StagePathLabel?>, brush, stage), impl, 0)
                impl.end(false)
                return result
            }
        }
    }
}

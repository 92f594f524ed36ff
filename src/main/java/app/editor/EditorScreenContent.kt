/*
 * Renders one text-editing screen as a composable function object, called with a TextEditVM, a
 * BooleanStateHolder, the composer and change flags. It collects the editor VM's flows into state
 * and remembers several values across recompositions: a coroutine scope, the selection, derived
 * panel and label states, the tool mode and a saveable state. It then emits nested layout nodes: a
 * root box holding a content box, whose column stacks the header, the editor area and either a
 * spacer or the tool panel, followed by a bottom overlay. A confirm dialog and a modal bottom
 * sheet follow the content box inside the root box. The derived panelVisible value decides whether
 * the tool panel sits in the column or the overlay is shown. Groups and nodes are opened and
 * closed in strict nesting order: replace groups close with end(false) and reusable nodes with
 * end(true).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.editor

import android.view.View
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.i0_2
import androidx.lifecycle.u_2
import app.actions.ComposableBlock
import app.ui.compose.DeferredActionRunner
import app.actions.SelectionMapper
import app.buttons.PanelAction
import app.fonts.FontAction
import app.header.EditorHeader
import app.media.CallbackAction
import app.navigation.BackNavigation
import app.panels.EditorCallback
import app.panels.PanelSingletons
import app.panels.TextToolAction
import app.panels.ToolPanelActions
import app.sheet.BottomSheetData
import app.sheet.StateInitializer
import app.stage.StageState
import app.stagelabel.StagePathLabel
import app.support2.ColorState
import app.support2.ServiceHolder
import app.support2.UiHelpers
import app.texttools.TextToolPanel
import app.tools.ToolMode
import app.ui.util4.UiHelpers as AppUiHelpers
import com.garlero.chooselogo.compose.ShareLogoVM
import com.garlero.music.ui.compose.SelectMusicVM
import com.garlero.sidebyside.R
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import com.garlero.textedit.TextEditVM
import com.ixnerex.fontly.FontsVM
import compose.StageLabels
import compose.ViewModels
import extras.EmptyExtras
import app.util2.AppHelpers
import input.PointerInputs
import keys.KeyHashUpdater
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxFactory
import layout.Columns
import layout.InsetModifiers
import layout.Weights
import locals.NavLocals
import material.ColorScheme
import material.ColorSchemeLocal
import modifiers.AlignmentCompanion
import modifiers.ModifierCompanion
import modifiers.ModifierFactory
import music.MusicNavigator
import navigation.NavController
import node.ComposeNode
import runtime.ComposeUtils
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerImpl
import runtime.end
import runtime.EmptyMarker
import runtime.MutableState
import runtime.StateDelegate
import saveable.Saveables
import saver.Savers
import textedit.ui.BooleanStateHolder
import util.CommonHelpers
import androidx.compose.foundation.layout.a
import material.primary
import material.surface
import androidx.lifecycle.e
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller

/**
 * Constructor values are captured once and read on every call: actions supplies the modal bottom
 * sheet state and the text tool action, padding sizes the spacer, and navController drives back
 * navigation and the logo action.
 */
class EditorScreenContent(
    val editorVM: OddyEditorVM,
    val actions: BottomSheetData,
    val watermarkEnabled: MutableState<*>,
    val callback: () -> Unit,
    val padding: Float,
    val navController: NavController,
    val toolState: ServiceHolder,
    val fontsVM: FontsVM,
    val colorState: ColorState
) : (TextEditVM, BooleanStateHolder, Composer, Int) -> Unit {

    /**
     * The low bits of changed describe textVM (mask 0xe) and the next bits describe textState
     * (mask 0x70); when the caller leaves a field at zero, the composer is asked whether that
     * argument changed.
     */
    override fun invoke(textVM: TextEditVM, textState: BooleanStateHolder, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        // When the caller gave no information about textVM, 4 is added if the composer saw a new
        // value and 2 if it saw the same one.
        val dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.changed(textVM)) 4 else 2) or changed
        } else {
            changed
        }
        // The same check for textState adds 32 or 16, and the result is masked with 0x2db; for
        // example changed=128 with both arguments unchanged gives 128|2=130, then 130|16=146, and
        // 146 & 0x2db = 146, so the call can skip.
        val skipBits = (if ((changed and 0x70) == 0) dirty or (if (composerImpl.changed(textState)) 32 else 16) else dirty) and 0x2db
        // Skip recomposition when neither input changed.
        if (skipBits == 146 && composerImpl.skipping) {
            // Skipping keeps the previous output of this call, so nothing below runs, including
            // the effect launch and the flow collection.
            composerImpl.skipToGroupEnd()
            return
        }
        val editorVM = this.editorVM
        // A side effect receives textState and editorVM; it is started from inside the
        // composition, before any layout node is emitted.
        ComposeUtils.launchedEffect(TextStateSyncEffect(textState, editorVM, null), composer, Unit)

        // Root box
        val modifierCompanion = ModifierCompanion.instance
        val topStart = AlignmentCompanion.topStart
        val rootPolicy = BoxFactory.boxMeasurePolicy(topStart, false)
        val rootKeyHash = composerImpl.compoundKeyHash
        val rootLocalMap = composerImpl.currentCompositionLocalMap
        val rootModifier = ModifierFactory.materialize(composer, modifierCompanion)
        val nodeConstructor = ComposeNode.constructor
        // A layout node is created only while the composer is inserting; on later compositions the
        // existing node is reused and the following updates are applied to it.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeNode.setMeasurePolicy
        ComposeUtils.updateNode(setMeasurePolicy, composer, rootPolicy)
        val setLocalMap = ComposeNode.setCompositionLocalMap
        ComposeUtils.updateNode(setLocalMap, composer, rootLocalMap)
        val setKeyHash = ComposeNode.setCompositeKeyHash
        // The composite key hash is written on insert, or whenever the remembered hash differs
        // from the current one.
        if (composerImpl.inserting || composerImpl.rememberedValue() != rootKeyHash) {
            KeyHashUpdater.update(rootKeyHash, composerImpl, rootKeyHash, setKeyHash)
        }
        val setModifier = ComposeNode.setModifier
        ComposeUtils.updateNode(setModifier, composer, rootModifier)

        // editorState is read only once below, to seed the selection, so later editor-state
        // changes do not reset the remembered selection.
        val editorState = ComposeUtils.collectAsState(editorVM.editorState, composer, 8)
        val scopeValue = composerImpl.rememberedValue()
        val empty = ComposerEmpty.empty
        // The coroutine scope is created on the first composition and then reused, so fontAction,
        // textToolAction and the bottom sheet block all share one scope tied to this composition.
        val scopeHolder = (if (scopeValue === empty) android.support.v4.media.session.a_2.d(ComposeUtils.createCoroutineScope(composer), composerImpl) else scopeValue) as CompositionScopedCoroutineScopeCanceller
        val coroutineScope = scopeHolder.coroutineScope

        composerImpl.startReplaceGroup(514497253)
        var selectionValue = composerImpl.rememberedValue()
        val policy = EmptyMarker.structuralPolicy
        if (selectionValue === empty) {
            // The selection starts as the selectedItem of the current StageState; it is created
            // only when the slot still holds the empty marker.
            selectionValue = ComposeUtils.mutableStateOf((editorState.value as StageState).selectedItem, policy)
            composerImpl.updateRememberedValue(selectionValue)
        }
        val selection = selectionValue as MutableState<*>
        composerImpl.end(false)
        // The sync effect gets the same selection state that the derived panel and label states
        // read from.
        ComposeUtils.launchedEffect(SelectionSyncEffect(selection, editorVM, null), composer, Unit)
        val panelExpanded = ComposeUtils.collectAsState(editorVM.panelExpanded, composer, 8)

        composerImpl.startReplaceGroup(514509794)
        var panelValue = composerImpl.rememberedValue()
        if (panelValue === empty) {
            // panelVisible is derived from selection and panelExpanded, so it is recomputed only
            // when one of those states changes.
            panelValue = ComposeUtils.derivedStateOf(PanelVisibilityCalculation(selection, panelExpanded, 0))
            composerImpl.updateRememberedValue(panelValue)
        }
        val panelVisible = panelValue as StateDelegate
        composerImpl.end(false)
        // Both dialog flows start as false until their first emission arrives.
        val dialogVisible = ComposeUtils.collectFlowAsState(editorVM.dialogVisible, false, null, composer, 56, 2)
        val dialogChecked = ComposeUtils.collectFlowAsState(editorVM.dialogChecked, false, null, composer, 56, 2)

        // Music selection view model
        composerImpl.startReplaceGroup(-1385682455)
        // The music navigator uses the nav controller from the composition local, not the
        // navController passed to the constructor.
        val localNavController = composerImpl.consume(NavLocals.navController) as NavController
        composerImpl.startReplaceGroup(-27815870)
        val viewLocal = LocalView
        val view = composerImpl.consume(viewLocal) as View
        // Composition fails with IllegalStateException when no owner can be resolved from the
        // current view.
        val musicOwner = i0_2.i(view) ?: throw IllegalStateException("Required value was null.")
        composerImpl.startReplaceableGroup(1890788296)
        val musicFactory = AppUiHelpers.createViewModelFactory(musicOwner, composerImpl)
        composerImpl.startReplaceableGroup(1729797275)
        // Creation extras come from the owner only when it is a u_2; otherwise the empty extras
        // are used.
        val musicExtras = if (musicOwner is u_2) musicOwner.e() else EmptyExtras.instance
        val musicViewModel = ViewModels.viewModel(SelectMusicVM::class.java, musicOwner, musicFactory, musicExtras, composerImpl)
        CommonHelpers.endGroups(composerImpl, false, false, false)
        val selectMusicVM = musicViewModel as SelectMusicVM
        // A new MusicNavigator is built on every composition that reaches this line; it is wired
        // with the VM and the local nav controller before being captured by musicAction.
        val musicNavigator = MusicNavigator()
        musicNavigator.vm = selectMusicVM
        musicNavigator.navController = localNavController
        composerImpl.end(false)

        composerImpl.startReplaceGroup(514521368)
        var labelValue = composerImpl.rememberedValue()
        if (labelValue === empty) {
            // The stage label is derived from the shared selection, and reading its value here
            // makes this composition depend on it.
            labelValue = ComposeUtils.derivedStateOf(SelectionMapper(selection, 13))
            composerImpl.updateRememberedValue(labelValue)
        }
        val stageLabelState = labelValue as StateDelegate
        composerImpl.end(false)
        val stageLabel = stageLabelState.value as StagePathLabel?
        val labelCallback = EditorCallback(editorVM, 8)
        // The label editor receives a nullable label, so it is also called when nothing is
        // selected.
        StageLabels.stageLabelEditor(stageLabel, labelCallback, composer, 8)

        // Content box
        val contentBoxModifier = InsetModifiers.outerPadding(InsetModifiers.innerPadding(modifierCompanion))
        val contentBoxPolicy = BoxFactory.boxMeasurePolicy(topStart, false)
        val contentBoxKeyHash = composerImpl.compoundKeyHash
        val contentBoxLocalMap = composerImpl.currentCompositionLocalMap
        val contentBoxMaterialized = ModifierFactory.materialize(composer, contentBoxModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        ComposeUtils.updateNode(setMeasurePolicy, composer, contentBoxPolicy)
        ComposeUtils.updateNode(setLocalMap, composer, contentBoxLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != contentBoxKeyHash) {
            KeyHashUpdater.update(contentBoxKeyHash, composerImpl, contentBoxKeyHash, setKeyHash)
        }
        ComposeUtils.updateNode(setModifier, composer, contentBoxMaterialized)
        // boxScope provides the align calls used later to place content at bottomEnd and
        // bottomCenter.
        val boxScope = androidx.compose.foundation.layout.b_2.a

        composerImpl.startReplaceGroup(-1380513413)
        var toolModeValue = composerImpl.rememberedValue()
        if (toolModeValue === empty) {
            toolModeValue = ComposeUtils.mutableStateOf(ToolMode.NONE, policy)
            composerImpl.updateRememberedValue(toolModeValue)
        }
        val toolMode = toolModeValue as MutableState<*>
        composerImpl.end(false)
        // rememberSaveable is given no inputs and uses the auto saver, so StateInitializer
        // supplies the value only when nothing was saved; the restored state is then passed to
        // SavedStateEffect and the tool panel.
        val savedState = Saveables.rememberSaveable(arrayOf<Any>(), Savers.autoSaver, null, StateInitializer(13), composer, 3144, 4) as MutableState<*>
        ComposeUtils.launchedEffect(SavedStateEffect(savedState, editorVM, null), composer, Unit)

        // Column with header, editor area and tool panel
        val columnModifier = PointerInputs.pointerInput(androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), Unit, PointerInputHandler(editorVM, null))
        val columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, AlignmentCompanion.start, composer, 0)
        val columnKeyHash = composerImpl.compoundKeyHash
        val columnLocalMap = composerImpl.currentCompositionLocalMap
        val columnMaterialized = ModifierFactory.materialize(composer, columnModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        ComposeUtils.updateNode(setMeasurePolicy, composer, columnPolicy)
        ComposeUtils.updateNode(setLocalMap, composer, columnLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            KeyHashUpdater.update(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        ComposeUtils.updateNode(setModifier, composer, columnMaterialized)

        composerImpl.startReplaceGroup(-1251772393)
        val watermarkEnabled = this.watermarkEnabled
        val watermarkOn = watermarkEnabled.value as Boolean
        val navController = this.navController
        // The top bar is emitted only when the watermark is off and textState.enabled is false,
        // and its back action captures the constructor's navController.
        if (!watermarkOn && !(textState.enabled.value as Boolean)) {
            val title = UiHelpers.stringResource(composer, R.string.mode_editor)
            val backAction = CallbackAction(editorVM, 12, navController)
            EditorHeader.topBar(0, 0, callback, backAction, composer, title)
        }
        composerImpl.end(false)

        // Editor area
        val editorAreaModifier = Weights.weight(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), 1.0f)
        val editorAreaPolicy = BoxFactory.boxMeasurePolicy(topStart, false)
        val editorAreaKeyHash = composerImpl.compoundKeyHash
        val editorAreaLocalMap = composerImpl.currentCompositionLocalMap
        val editorAreaMaterialized = ModifierFactory.materialize(composer, editorAreaModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        ComposeUtils.updateNode(setMeasurePolicy, composer, editorAreaPolicy)
        ComposeUtils.updateNode(setLocalMap, composer, editorAreaLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != editorAreaKeyHash) {
            KeyHashUpdater.update(editorAreaKeyHash, composerImpl, editorAreaKeyHash, setKeyHash)
        }
        ComposeUtils.updateNode(setModifier, composer, editorAreaMaterialized)
        // The content anchored to the bottom end receives the editor VM, the text edit action and
        // the shared selection.
        com.facebook.imagepipeline.nativecode.b_2.d(
            androidx.compose.foundation.layout.a_2.k(boxScope.a(modifierCompanion, AlignmentCompanion.bottomEnd), 16, 24),
            editorVM, true, TextEditAction(textVM, textState, 0), selection, composer, 25024
        )
        // end(true) closes the editor area node opened above.
        composerImpl.end(true)

        // Either a spacer or the tool panel below the editor area
        val panelShown = panelVisible.value as Boolean
        val actions = this.actions
        val toolState = this.toolState
        val colorState = this.colorState
        // When the panel is visible, the column ends with a spacer and the overlay below is shown;
        // otherwise the tool panel is placed in the column and no overlay is drawn.
        if (panelShown) {
            composerImpl.startReplaceGroup(-148592603)
            BoxFactory.spacer(
                androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), padding),
                composer, 0
            )
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceGroup(-148169453)
            val watermarkTitle = UiHelpers.stringResource(composer, R.string.tool_mode_watermark)
            composerImpl.startReplaceGroup(-1552334178)
            composerImpl.startReplaceGroup(-27815870)
            // ShareLogoVM is obtained the same way as SelectMusicVM and also throws when no owner
            // is found.
            val logoOwner = i0_2.i(composerImpl.consume(viewLocal) as View) ?: throw IllegalStateException("Required value was null.")
            composerImpl.startReplaceableGroup(1890788296)
            val logoFactory = AppUiHelpers.createViewModelFactory(logoOwner, composerImpl)
            composerImpl.startReplaceableGroup(1729797275)
            val logoExtras = if (logoOwner is u_2) logoOwner.e() else EmptyExtras.instance
            val logoViewModel = ViewModels.viewModel(ShareLogoVM::class.java, logoOwner, logoFactory, logoExtras, composerImpl)
            CommonHelpers.endGroups(composerImpl, false, false, false)
            val shareLogoVM = logoViewModel as ShareLogoVM
            // The holder carries the ShareLogoVM to DeferredActionRunner, together with the nav
            // controller and editorVM.
            val logoHolder = com.google.firebase.messaging.g_2()
            logoHolder.g = shareLogoVM
            composerImpl.end(false)
            val panelModifier = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f)
            val toolAction = ToolStateAction(toolState, editorVM, 0)
            val musicAction = CallbackAction(musicNavigator, 13, editorVM)
            val fontsVM = this.fontsVM
            val fontAction = FontAction(coroutineScope, fontsVM, textState, textVM, 3)
            val colorAction = ColorAction(colorState, editorVM, 0)
            val backNavigation = BackNavigation(navController, 4)
            val logoAction = DeferredActionRunner(logoHolder, navController, editorVM, 5)
            val textToolAction = TextToolAction(coroutineScope, actions, watermarkTitle, fontsVM, textState, textVM, 1)
            // ToolPanelActions takes two states followed by seven actions, in positional order;
            // swapping two of them would hand a callback to the wrong tool.
            val panelActions = ToolPanelActions(
                watermarkEnabled, savedState, toolAction, musicAction, fontAction,
                colorAction, backNavigation, logoAction, textToolAction
            )
            PanelSingletons.toolPanel.invoke(editorVM, panelModifier, panelActions, composer, 56)
            composerImpl.end(false)
        }
        // Closes the column node, so the overlay below becomes a sibling of the column inside the
        // content box.
        composerImpl.end(true)

        // Overlay at the bottom of the content box while the panel is hidden
        composerImpl.startReplaceGroup(-1380237134)
        // This branch runs only when panelVisible is true, which is the case where the column
        // shows only the spacer.
        if (panelVisible.value as Boolean) {
            val expanded = panelExpanded.value as Boolean
            val bottomCenter = AlignmentCompanion.bottomCenter
            // When the panel is expanded, a primary-coloured action button is shown at the bottom
            // center; otherwise a surface hosting the text tool panel is shown there.
            if (expanded) {
                composerImpl.startReplaceGroup(162290591)
                AppHelpers.actionButton(
                    boxScope.a(modifierCompanion, bottomCenter), false, false,
                    (composerImpl.consume(ColorSchemeLocal.local) as ColorScheme).primary(), null,
                    PanelAction(editorVM, 1), EditorSingletons.buttonContent,
                    ComposableLambdas.composableLambda(179973602, ComposableBlock(editorVM, 3, toolState), composer),
                    composer, 14155776, 22
                )
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(164275800)
                composerImpl.startReplaceGroup(-1380175305)
                var hostValue = composerImpl.rememberedValue()
                // The snackbar host state is remembered, so the same instance is handed to
                // TextToolPanel on each recomposition.
                if (hostValue === empty) {
                    hostValue = androidx.compose.material.SnackbarHostState()
                    composerImpl.updateRememberedValue(hostValue)
                }
                val hostState = hostValue as androidx.compose.material.SnackbarHostState
                composerImpl.end(false)
                android.support.v4.media.session.c_2.m(
                    androidx.compose.foundation.layout.c_2.e(boxScope.a(modifierCompanion, bottomCenter), 1.0f),
                    null, 0L, (composerImpl.consume(ColorSchemeLocal.local) as ColorScheme).surface(), null, 0.0f,
                    ComposableLambdas.composableLambda(
                        965001032,
                        TextToolPanel(editorVM, hostState, selection, colorState, textVM, textState, toolState),
                        composer
                    ),
                    composer, 1572864, 54
                )
                composerImpl.end(false)
            }
        }
        composerImpl.end(false)
        // Closes the content box node.
        composerImpl.end(true)

        composerImpl.startReplaceGroup(514967730)
        // The confirm dialog is emitted only while dialogVisible is true, and its confirm action
        // receives the dialogChecked state.
        if (dialogVisible.value as Boolean) {
            EditorDialogs.confirmDialog(CallbackAction(editorVM, 14, dialogChecked), PanelAction(editorVM, 2), composer, 0)
        }
        composerImpl.end(false)
        // The sheet background comes from the current color scheme's primary colour, and the sheet
        // is controlled by actions.modalBottomSheetState, the same state that hideBottomSheet
        // hides.
        val sheetColor = (composerImpl.consume(ColorSchemeLocal.local) as ColorScheme).primary()
        val sheetBlock = ComposableBlock(actions, 4, coroutineScope)
        // The sheet content runs the ComposableBlock bound to actions and the shared coroutine
        // scope.
        val sheet: @androidx.compose.runtime.Composable () -> Unit = {
            com.bumptech.glide.c(
                sheetContent = { sheetBlock.invoke(this, androidx.compose.runtime.currentComposer, 0) },
                sheetState = actions.modalBottomSheetState,
                sheetBackgroundColor = ((sheetColor as Any) as? androidx.compose.ui.graphics.Color) ?: androidx.compose.ui.graphics.Color(((sheetColor as Any) as Long).toULong()),
            )
        }
        (sheet as (Composer, Int) -> Unit).invoke(composer, 0)
        // Closes the root box node, which is why the dialog and the bottom sheet are emitted
        // inside the root box.
        composerImpl.end(true)
    }
}

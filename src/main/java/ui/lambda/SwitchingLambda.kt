package ui.lambda

import android.content.Context
import android.view.KeyEvent
import androidx.navigation.NavigatorState
import app.binding.ValueBinding
import app.channel.ListStateHandler
import app.collect.DependencyMap
import app.collection.NodeVector
import app.compose.util.AppUtils
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import app.coroutine.CoroutineLauncher
import app.draw.DrawCallbackNode
import app.focus.ComposeViewHolder
import app.fonts3.FontSettingsStoreDelegate
import androidx.compose.ui.geometry.Rect
import app.geometry.Position
import app.host.ComposeHostView
import app.host.HsvRectItem
import app.host.ScrollCoordinator
import app.host.ScrollItem
import app.input.EditValue
import app.input.Layout
import app.input.Measure
import android.view.View
import app.io.FilePaths
import app.layout.LayoutLocals
import app.layout.PlacingScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.material.Controller
import app.material.ControllerJob
import app.material.FocusChange
import app.material.IntervalChange
import app.material.Key
import app.material.Slot
import app.material.SwipeState
import app.metric.IntPoint
import app.metric.PixelSize
import androidx.compose.ui.unit.Density
import app.modifier.ModifierNode
import app.navigation.NavigationHandler
import app.node.DelegateHolderNode
import app.node.FocusTraversal
import app.node.MultipartParser
import app.node.ObserverHolder
import app.node.OwnerLookup
import app.node.OwnerWrapper
import app.node.PlacementDelegate
import app.node.PlacementOwner
import app.node.PlacementScopePlaceable
import app.node.SemanticsNodeModifier
import app.node.TailNode
import app.node.UiNode
import app.packing.PositionPacking
import app.pager.PagerStateBinding
import app.pager.PagerStateHandler
import app.pager.PagerValue
import app.cynodex.ViewModelDefaultsProvider
import app.richtext.SnapshotBuilder
import app.richtext.TextSpan
import app.runtime.CompositionHandle
import kotlinx.coroutines.CoroutineScope
import app.selection.PixelSelectionState
import app.semantics.SemanticsSettings
import app.text.ComposeState
import app.text.HandleKind
import app.text.ListState
import app.text.SnapshotScope
import app.ui.graphics.ButtonComposable
import app.util.MiscUtils
import app.values.Dependency
import app.semantics.isClearing
import app.semantics.isMerging
import app.material.anchoredState
import app.material.confirmChange
import app.material.density
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.material3.DrawerValue
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

/**
 * A no-argument function whose behaviour is picked by kind. invoke casts the captured receiver and
 * argument to the types that branch expects, then either builds a value or performs a side effect,
 * returning Unit in the side-effect case. Kinds 0 to 27 each have a branch, and any other kind,
 * negative ones included, falls to the final branch. A wrong pairing of kind and captured types
 * fails with a ClassCastException only when invoked, not at construction.
 */
class SwitchingLambda : Lambda<Any?>, Function0<Any?> {
    /**
     * Fixed at construction; selects the branch that invoke runs.
     */
    val kind: Int
    /**
     * The first captured value. Most branches act on it, but some, such as 2, 6 and 16, use it as
     * plain input data instead.
     */
    val receiver: Any?
    val argument: Any?

    constructor(receiver: Any?, kind: Int, argument: Any?) : super(0) {
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
    }

    /** A kind that captures nothing. */
    constructor(kind: Int) : this(null, kind, null)

    /**
     * Builds a kind-25 instance that, when invoked, dispatches the given back-stack entry to the
     * handler.
     */
    constructor(navigationHandler: NavigationHandler, navigationEvent: NavBackStackEntry, flag: Boolean) : super(0) {
        kind = 25
        receiver = navigationHandler
        argument = navigationEvent
    }

    /**
     * The branches make unchecked casts on State, MutableState, Ref and function types, which the
     * suppression covers. The unit local is what the side-effect branches return.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val unit = Unit
        val argument = this.argument
        val receiver = this.receiver
        return when (this.kind) {
            0 -> {
                // The state's value is read once, so the ValueBinding and the ImageItemBinding are
                // built from the same preference file.
                val value = (receiver as androidx.compose.runtime.State<Any?>).value as PreferenceFile
                val item = argument as ImageItem
                val binding = ValueBinding(item.source.range.value as Dependency, value)
                ImageItemBinding(item, value, binding)
            }

            1 -> {
                // Same shape as kind 0 but for a pager: the current PagerValue is read once and
                // shared by the ValueBinding and the PagerStateBinding.
                val value = (receiver as androidx.compose.runtime.State<Any?>).value as PagerValue
                val handler = argument as PagerStateHandler
                val binding = ValueBinding((handler.source.range as State<Any?>).value as Dependency, value)
                PagerStateBinding(handler, value, binding)
            }

            2 -> {
                // A non-null receiver is returned as is, acting as precomputed bounds. Only when
                // it is null are bounds derived from the parser.
                val bounds = receiver as Rect?
                if (bounds == null) {
                    val parser = argument as MultipartParser
                    // Bounds start at the packed zero offset and take the parser's measured size.
                    // A parser that is not attached yields null.
                    if (parser.isAttached()) ButtonComposable.boundsOf(0L, AppUtils.toSize(parser.measuredSize)) else null
                } else {
                    bounds
                }
            }

            3 -> {
                val nodes = (receiver as UiNode).nodes
                // Walks the ancestors that carry semantics (kind bit 8), expanding delegates through a stack.
                if (((nodes.head as ModifierNode).aggregateChildKindSet and 8) != 0) {
                    // The head's aggregate kind set tells whether any node in the chain has bit 8,
                    // so the whole walk is skipped otherwise. The walk starts at the tail and
                    // follows parent links.
                    var node: ModifierNode? = nodes.tail as TailNode
                    while (node != null) {
                        if ((node.kindSet and 8) != 0) {
                            // current is the node being examined and stack holds the delegates
                            // still to visit.
                            var current: ModifierNode? = node
                            // The stack is created lazily, so levels with at most one matching
                            // delegate never allocate it.
                            var stack: NodeVector? = null
                            while (current != null) {
                                if (current is SemanticsNodeModifier) {
                                    val semantics = current
                                    // When a node merges descendants, a fresh SemanticsSettings
                                    // replaces whatever the Ref held and is marked merging, so
                                    // later applyTo calls write into it.
                                    val merges = semantics.mergesDescendants()
                                    val ref = argument as Ref.ObjectRef<Any?>
                                    if (merges) {
                                        val settings = SemanticsSettings()
                                        ref.element = settings
                                        settings.isMerging = true
                                    }
                                    if (semantics.clearsDescendants()) {
                                        (ref.element as SemanticsSettings).isClearing = true
                                    }
                                    // Each semantics node writes its properties into whichever
                                    // settings the Ref holds at that moment, so the Ref's final
                                    // element reflects the nodes in visit order.
                                    semantics.applyTo(ref.element as SemanticsSettings)
                                } else if ((current.kindSet and 8) != 0 && current is DelegateHolderNode) {
                                    var delegate = current.firstDelegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 8) != 0) {
                                            // The first matching delegate becomes current
                                            // directly. From the second match on, the pending
                                            // current and each further match are pushed, so with
                                            // matches A, B and C the stack ends as A, B, C and
                                            // current is null.
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // Exactly one match means current already points at that
                                    // delegate, so the loop re-examines it without popping. With
                                    // zero or several matches, the next node comes from the stack.
                                    if (count == 1) continue
                                }
                                // The inner loop ends once pop yields null, after which the walk
                                // moves on to the parent.
                                current = FocusTraversal.pop(stack)
                            }
                        }
                        node = node.parent
                    }
                }
                unit
            }

            4 -> {
                val delegate = receiver as PlacementDelegate
                // Prefers the lookahead's placement scope and falls back to the owning host view's
                // scope only when there is no lookahead.
                val placementScope = delegate.coordinator().lookahead?.placementScope
                    ?: (OwnerLookup.requireOwner(delegate.layoutNode) as ComposeHostView).placementScope
                val placeable = argument as PlacementScopePlaceable
                val layerBlock = placeable.layerBlock
                // Both paths prepare the scope for the coordinator and place at the placeable's
                // position shifted by the coordinator's own offset. They differ only in whether a
                // layer block is passed.
                if (layerBlock == null) {
                    val coordinator = delegate.coordinator()
                    val position = placeable.position
                    val zIndex = placeable.zIndex
                    PlacingScope.prepare(placementScope, coordinator)
                    coordinator.placeAt(IntPoint.plus(position, coordinator.offset), zIndex, null)
                } else {
                    val coordinator = delegate.coordinator()
                    val position = placeable.position
                    val zIndex = placeable.zIndex
                    PlacingScope.prepare(placementScope, coordinator)
                    coordinator.placeAt(IntPoint.plus(position, coordinator.offset), zIndex, layerBlock)
                }
                unit
            }

            5 -> {
                // A null callback means nothing is notified; otherwise the placement owner is
                // wrapped before being handed over.
                val callback = (receiver as ObserverHolder).observer.callback()
                if (callback != null) {
                    callback.invoke(OwnerWrapper(argument as PlacementOwner))
                }
                unit
            }

            6 -> {
                val newValue = receiver as EditValue
                val state = argument as MutableState<Any?>
                val selection = (state.value as EditValue).selection
                // The state is written only when the selection or composition differs. An edit
                // value with the same selection range and the same composition therefore causes no
                // state write.
                if (TextSpan.same(newValue.selection, selection)) {
                    val composition = (state.value as EditValue).composition
                    if (newValue.composition == composition) {
                        return unit
                    }
                }
                state.value = newValue
                unit
            }

            7 -> {
                val state = receiver as ComposeState?
                if (state != null) {
                    val transforms = state.transforms
                    val text: AnnotatedString?
                    if (transforms.isEmpty()) {
                        text = state.cachedText
                    } else {
                        val builder = SnapshotBuilder()
                        builder.append(state.text)
                        val snapshotScope = SnapshotScope(builder)
                        val size = transforms.size
                        for (i in 0 until size) {
                            (transforms[i] as (Any?) -> Any?).invoke(snapshotScope)
                        }
                        text = builder.build()
                    }
                    // The result becomes the new cache whether it is null or not.
                    state.cachedText = text
                    if (text != null) {
                        return text
                    }
                }
                // Reached when the state is null or produced no text; the captured argument then
                // serves as the fallback text.
                argument as AnnotatedString?
            }

            8 -> {
                val listState = receiver as ListState
                val action = (argument as Measure).action
                // The measured action is wrapped in a Layout and handed to the list's action
                // handler, and the branch reports true regardless of what the handler does.
                listState.onAction.invoke(Layout(action))
                true
            }

            // Returns whatever the host's key dispatch returns, unlike the side-effect branches
            // that return Unit.
            9 -> ComposeHostView.dispatchKey(receiver as ComposeHostView, argument as KeyEvent)

            10 -> {
                val host = receiver as ComposeHostView
                val group = host.androidViewsHandler
                val view = argument as View
                // The view is detached first. Then the holder-to-node entry is removed, and the
                // node it mapped to, possibly null, is used to remove the reverse entry.
                group.removeViewInLayout(view)
                val layoutNodeToHolder = host.androidViewsHandler.layoutNodeToHolder
                val layoutNode = host.androidViewsHandler.holderToLayoutNode.remove(view)
                (layoutNodeToHolder as MutableMap<Any?, Any?>).remove(layoutNode)
                // Resets the view to the platform's automatic accessibility importance, which the
                // value 0 denotes on Android.
                view.importantForAccessibility = 0
                unit
            }

            11 -> {
                val hsvRectItem = receiver as HsvRectItem
                val horizontalRange = hsvRectItem.horizontalRange
                val verticalRange = hsvRectItem.verticalRange
                val previousX = hsvRectItem.previousX
                val previousY = hsvRectItem.previousY
                // Each delta is the range's current value minus the last recorded one, or zero
                // when either is missing. For example, previousX 10 and a current value of 25 give
                // deltaX 15.
                val deltaX = if (horizontalRange != null && previousX != null)
                    ((horizontalRange.value as () -> Any?).invoke() as Number).toFloat() - previousX else 0.0f
                val deltaY = if (verticalRange != null && previousY != null)
                    ((verticalRange.value as () -> Any?).invoke() as Number).toFloat() - previousY else 0.0f
                // Nothing is refreshed unless at least one axis moved, but the previous values
                // below are updated either way.
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val nodeId = hsvRectItem.nodeId
                    val coordinator = argument as ScrollCoordinator
                    val virtualId = coordinator.virtualIdOf(nodeId)
                    val focusedItem = coordinator.nodes().get(coordinator.focusedId) as ScrollItem?
                    if (focusedItem != null) {
                        // An IllegalStateException from computing or setting the focused item's
                        // bounds is swallowed, so the invalidation and range updates still run.
                        try {
                            val nodeInfo = coordinator.nodeInfo
                            if (nodeInfo != null) {
                                val rect = coordinator.boundsOf(focusedItem)
                                nodeInfo.info.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }
                    coordinator.view.invalidate()
                    // The changed ranges are stored under the item's virtual id, and the subtree
                    // is reported changed only when the item has a node with a layout node.
                    val scrolledItem = coordinator.nodes().get(virtualId) as ScrollItem?
                    if (scrolledItem != null) {
                        val adapter = scrolledItem.node
                        if (adapter != null) {
                            val layoutNode = adapter.layoutNode
                            if (layoutNode != null) {
                                if (horizontalRange != null) {
                                    coordinator.horizontalRanges.set(virtualId, horizontalRange)
                                }
                                if (verticalRange != null) {
                                    coordinator.verticalRanges.set(virtualId, verticalRange)
                                }
                                coordinator.notifySubtreeChanged(layoutNode)
                            }
                        }
                    }
                }
                // Recording the values after the refresh makes the next call measure movement from
                // here. A null range leaves its previous value untouched.
                if (horizontalRange != null) {
                    hsvRectItem.previousX = (horizontalRange.value as () -> Any?).invoke() as Float?
                }
                if (verticalRange != null) {
                    hsvRectItem.previousY = (verticalRange.value as () -> Any?).invoke() as Float?
                }
                unit
            }

            12 -> {
                // The packed pixel size keeps the width in its high 32 bits, which the distance
                // check below halves.
                val size = ((argument as MutableState<Any?>).value as PixelSize).packed
                val manager = receiver as PixelSelectionState
                val dragPosition = manager.dragPosition()
                // Packed form of an unspecified position.
                var result = 9205357640488583168L
                // Any missing piece (drag position, non-empty text, dragged handle, layout state
                // or layout result) leaves the result unspecified.
                if (dragPosition != null) {
                    val state = manager.state
                    val text = if (state != null) state.textDelegate.text else null
                    if (text != null && text.text.length != 0) {
                        val handle = manager.draggingHandle.value as HandleKind?
                        if (handle != null) {
                            // The cursor and selection start use the high half of the packed
                            // selection, and the end uses the low half. A selection packed with
                            // start 5 and end 9 gives 5 for the start and 9 for the end.
                            val edge = when (handle) {
                                HandleKind.Cursor, HandleKind.SelectionStart -> manager.value().selection shr 32
                                HandleKind.SelectionEnd -> manager.value().selection and 0xffffffffL
                            }
                            val offset = edge.toInt()
                            val layoutState = manager.state
                            if (layoutState != null) {
                                val layoutResult = layoutState.layoutResult()
                                if (layoutResult != null) {
                                    val textState = manager.state
                                    if (textState != null) {
                                        val currentText = textState.textDelegate.text
                                        if (currentText != null) {
                                            // The original offset is mapped through the offset
                                            // mapping and clamped to 0..text length, so
                                            // lineForOffset always receives an offset inside the
                                            // text.
                                            val transformed = MiscUtils.clampInt(
                                                manager.offsetMapping.originalToTransformed(offset), 0, currentText.text.length
                                            )
                                            val x = Position.xOf(layoutResult.toLocal(dragPosition.packed))
                                            val layout = layoutResult.layout
                                            val line = layout.lineForOffset(transformed)
                                            val left = layout.lineLeft(line)
                                            val right = layout.lineRight(line)
                                            // The line bounds are ordered with min and max, so the
                                            // clamp works whichever of left and right is larger.
                                            val clampedX = MiscUtils.clampFloat(x, Math.min(left, right), Math.max(left, right))
                                            // The position is kept only if the size is zero or the
                                            // drag lies within half the width of the line. Width
                                            // 40 gives a limit of 20, so x 130 against a line
                                            // ending at 100 is off by 30 and stays unspecified.
                                            if (PixelSize.same(size, 0L) || !(Math.abs(x - clampedX) > (size shr 32).toInt() / 2)) {
                                                val paragraphs = layout.paragraphs
                                                val top = paragraphs.lineTop(line)
                                                // The vertical position is the middle of the line;
                                                // for example, top 20 and bottom 50 give 35.
                                                result = PositionPacking.pack(clampedX, (paragraphs.lineBottom(line) - top) / 2 + top)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Position(result)
            }

            13 -> {
                val context = receiver as Context
                // Resolves the fixed settings file inside the context's data location and converts
                // its absolute path, passing false through to toPath.
                val absolutePath = MiscUtils.dataFile(context, "customfontsettings.pb").absolutePath
                FilePaths.toPath(absolutePath, false)
            }

            14 -> {
                val swipeState = receiver as SwipeState
                val dragScope = swipeState.dragScope
                // A NaN position means the anchors have no position for the argument. The offset,
                // velocity and target are then left alone, and only the current value changes.
                val position = swipeState.anchors().positionOf(argument)
                if (!position.isNaN()) {
                    val target = dragScope.state
                    // Snapping sets the offset to the anchor position, zeroes the velocity and
                    // clears the pending target.
                    target.offsetState.set(position)
                    target.velocityState.set(0.0f)
                    swipeState.setTarget(null)
                }
                swipeState.setCurrent(argument)
                unit
            }

            15 -> {
                val controller = receiver as Controller
                // The controller job is launched only if the change to Closed is confirmed. The
                // branch returns true either way.
                if (controller.anchoredState.confirmChange.invoke(DrawerValue.Closed) as Boolean) {
                    val controllerJob = ControllerJob(controller, null)
                    CoroutineLauncher.launch(argument as CoroutineScope, null, null, controllerJob, 3)
                }
                true
            }

            16 -> Controller(receiver as DrawerValue, argument as Function1<DrawerValue, Boolean>)

            17 -> {
                (receiver as Slot).density = argument as Density?
                unit
            }

            18 -> {
                val intervalChange = argument as IntervalChange
                val currentKey = intervalChange.currentKey
                val key = receiver as Key
                // When the key is not the current one, its FocusChange entries are removed and the
                // owning scope's composition is invalidated. A missing scope or composition skips
                // the invalidation.
                if (key != currentKey) {
                    intervalChange.items.removeAll(FocusChange(key, 1))
                    val scope = intervalChange.scope
                    if (scope != null) {
                        val composition = scope.composition
                        if (composition != null) {
                            composition.invalidate(scope, null)
                        }
                    }
                }
                unit
            }

            19 -> {
                val context = receiver as Context
                val fileName = (argument as FontSettingsStoreDelegate).fileName as String
                // The delegate's file name gets the preference-file suffix appended, so a name of
                // settings resolves to settings.preferences_pb in the data location.
                MiscUtils.dataFile(context, fileName + ".preferences_pb")
            }

            20 -> (receiver as ViewModelDefaultsProvider).invoke() as CreationExtras

            // Identical to kind 20.
            21 -> (receiver as ViewModelDefaultsProvider).invoke() as CreationExtras

            22 -> {
                val dependencyMap = receiver as DependencyMap
                val elements = dependencyMap.elements
                val metadata = dependencyMap.metadata
                // With fewer than two metadata words, lastIndex is negative and the scan is
                // skipped.
                val lastIndex = metadata.size - 2
                // Scans the metadata words eight slots at a time; a byte below 0x80 marks a full slot.
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slots = metadata[i]
                        // Words that fail this test are skipped without looking at their
                        // individual bytes.
                        if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                            // For every word before lastIndex the shift yields 0 and count is 8.
                            // At i == lastIndex, i - lastIndex is 0, its inverse is -1 and the
                            // shift yields 1, so only 7 slots are read.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slots and 0xffL) < 128L) {
                                    // Slot j of word i maps to element (i shl 3) + j; for example,
                                    // word 2, slot 3 is element 19.
                                    val element = elements[(i shl 3) + j]
                                    (argument as CompositionHandle).recordUse(element)
                                }
                                slots = slots shr 8
                            }
                            // A short count means the word at lastIndex was just processed, so the
                            // scan stops.
                            if (count != 8) {
                                return unit
                            }
                        }
                        if (i == lastIndex) {
                            return unit
                        }
                        i++
                    }
                }
                unit
            }

            23 -> {
                (receiver as DrawCallbackNode).onDraw.invoke(argument as DrawScope)
                unit
            }

            24 -> {
                // The fetched properties are written into the Ref, so whoever holds that Ref can
                // read them after invocation.
                val properties = (argument as ComposeViewHolder).fetchProperties()
                (receiver as Ref.ObjectRef<Any?>).element = properties
                unit
            }

            25 -> {
                val navigationEvent = argument as NavBackStackEntry
                (receiver as NavigationHandler).dispatch(navigationEvent)
                unit
            }

            // Hands the argument to the handler as is, without a cast.
            26 -> {
                (receiver as ListStateHandler).offer(argument)
                unit
            }

            // Pops the given entry from the navigator state, passing false as the second argument.
            27 -> {
                (receiver as NavigatorState).pop(argument as NavBackStackEntry, false)
                unit
            }

            else -> {
                // Any kind outside 0..27 ends here. The current layout local value is read through
                // the consumer node and stored in the Ref.
                val local = LayoutLocals.current
                val value = FocusTraversal.currentValueOf(argument as CompositionLocalConsumerModifierNode, local)
                (receiver as Ref.ObjectRef<Any?>).element = value
                unit
            }
        }
    }
}

/*
 * Declares an abstract listener for export progress and, in its companion, a serial descriptor
 * builder, a remembered drag state and several composables. These are the brush row entry, the
 * purchase links, the editor screen wrapper, the text editor bar, the media search field and the
 * configuration loading screen. Each composable that takes a Composer and a changed mask follows
 * the same steps. It opens a restart group under a fixed key, skips its body when
 * RestartFlags.canSkip allows, and otherwise casts a @Composable body to (Composer, Int) -> Unit
 * and invokes it. It then registers an update scope with the same arguments. None of them keeps
 * state; user actions leave only through the callbacks passed in.
 */
package com.bumptech.glide

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.config.ConfigScreenState
import app.editor.EditorScreenContent
import app.editor.OddyEditorLambda
import app.ui.compose.ComposableDispatcher
import app.ui.compose.ExternalLinkAction
import app.ui.compose.RecomposeLambda
import app.ui.compose.RestartFlags
import app.valrorix.OptionChip
import app.valrorix.ValroRixModel
import app.viewmodel.ComposeUtils
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import render.SwitchInvoker

/**
 * A listener of the export progress (z receives the share of frames done, 0 to 1), and the static
 * members of the app that R8 merged into the same class.
 */
abstract class e_2 {

    /** Called after each exported frame with the done share, from 0 to 1. */
    abstract fun z(progress: Float)

    /**
     * The companion holds no fields, so its members can be called in any order.
     */
    companion object {

        /** A serial descriptor of [kind] named [serialName], its elements added by [builder]. */
        @JvmStatic
        @OptIn(InternalSerializationApi::class)
        fun m(
            serialName: String,
            kind: SerialKind,
            typeParameters: Array<SerialDescriptor>,
            builder: (ClassSerialDescriptorBuilder) -> Any?
        ): SerialDescriptor = buildSerialDescriptor(serialName, kind, *typeParameters) { builder(this) }

        /** The state of a drag that reports each delta to [onDelta], remembered across recompositions. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun B(onDelta: (Float) -> Any?, composer: Composer): DraggableState {
            // rememberDraggableState keeps one state across recompositions and forwards each drag
            // delta to onDelta, ignoring whatever onDelta returns.
            val remembered: @Composable () -> DraggableState = { rememberDraggableState { onDelta(it) } }
            // The cast lets the remembered call run on the caller's composer with changed 0 and
            // hand back the DraggableState it produced.
            return (remembered as (Composer, Int) -> DraggableState).invoke(composer, 0)
        }

        /**
         * One entry of the brush row: its icon, or its name as a chip when it has no icon; the
         * selected entry gets the secondary container, a border and the matching content colour.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun c(brush: ValroRixModel, isSelected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
            val restart = composer.startRestartGroup(-1230484427)
            val dirty = RestartFlags.dirty(restart, changed, 0, brush, isSelected, onClick)
            // Three arguments are checked, matching those given to dirty. When the group is
            // skipped, the entry keeps its previous look and click handler.
            if (RestartFlags.canSkip(restart, dirty, 3)) {
                restart.skipToGroupEnd()
            } else {
                // Only a selected entry sets colours. Unselected entries pass Color.Unspecified
                // for container and content, and the disabled pair is Color.Unspecified in both
                // cases.
                val body: @Composable () -> Unit = {
                    val container = if (isSelected) MaterialTheme.colorScheme.secondary else Color.Unspecified
                    val content = if (isSelected) contentColorFor(MaterialTheme.colorScheme.secondary) else Color.Unspecified
                    IconButton(
                        onClick = onClick,
                        modifier = if (isSelected) {
                            // The outline border in outlineVariant is drawn only around the
                            // selected entry, following the theme's small shape.
                            Modifier.border(BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant), MaterialTheme.shapes.small)
                        } else {
                            Modifier
                        },
                        colors = IconButtonColors(container, content, Color.Unspecified, Color.Unspecified)
                    ) {
                        // An icon id of 0 means there is no drawable. In that case the name is
                        // shown as an OptionChip that is enabled only while selected and also
                        // calls onClick.
                        if (brush.icon != 0) {
                            // A blank name gives a null content description, so accessibility
                            // services get no empty label.
                            Icon(painterResource(brush.icon), contentDescription = brush.text.takeIf { it.isNotBlank() })
                        } else {
                            OptionChip(text = brush.text, enabled = isSelected, onSelect = onClick)
                        }
                    }
                }
                (body as (Composer, Int) -> Unit).invoke(restart, 0)
            }
            // The rerun calls this method again with changed or 1 and the same brush, selection
            // and callback.
            restart.endRestartGroup()?.updateScope { next, _ -> c(brush, isSelected, onClick, next, changed or 1) }
        }

        /**
         * The links under a purchase button: managing the subscription in Google Play, the
         * privacy policy and the terms of use.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun h(modifier: Modifier, composer: Composer, changed: Int) {
            val restart = composer.startRestartGroup(-1503271958)
            val dirty = RestartFlags.dirty(restart, changed, 0, modifier)
            // Only the modifier is checked, since the links take no other input.
            if (RestartFlags.canSkip(restart, dirty, 1)) {
                restart.skipToGroupEnd()
            } else {
                val body: @Composable () -> Unit = {
                    val context = LocalContext.current
                    Row(
                        modifier = modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Each ExternalLinkAction receives the context and its own index, 0, 1 or
                        // 2, in the order the links are shown.
                        LegalLink("Cancel anytime", ExternalLinkAction(context, 0))
                        LegalLink("Privacy Policy", ExternalLinkAction(context, 1))
                        LegalLink("Terms of Use", ExternalLinkAction(context, 2))
                    }
                }
                (body as (Composer, Int) -> Unit).invoke(restart, 0)
            }
            // The update scope is a ComposableDispatcher carrying the modifier and changed.
            restart.endRestartGroup()?.updateScope(ComposableDispatcher(modifier, changed, 0) as (Composer, Int) -> Unit)
        }

        @Composable
        private fun LegalLink(text: String, onClick: () -> Any) {
            // The links are small underlined text in onSurfaceVariant. Because clickable comes
            // before padding, the 4 dp margin is part of the touch area.
            Text(
                text = text,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textDecoration = TextDecoration.Underline,
                modifier = Modifier
                    .clickable { onClick() }
                    .padding(4.dp)
            )
        }

        /**
         * The editor screen around [content], which receives the text-edit view model and the
         * text state; label clicks go to [onLabelClick].
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun j(modifier: Modifier, onLabelClick: OddyEditorLambda, content: Any, composer: Composer, changed: Int) {
            val restart = composer.startRestartGroup(1437609470)
            val dirty = RestartFlags.dirty(restart, changed, 0, modifier, onLabelClick, content)
            // Three arguments are checked, including content, so passing a new content object
            // makes the screen run again.
            if (RestartFlags.canSkip(restart, dirty, 3)) {
                restart.skipToGroupEnd()
            } else {
                // content arrives as Any and is cast to EditorScreenContent only inside the body.
                // A wrong type therefore fails when the group runs, not when it is skipped.
                val body: @Composable () -> Unit = {
                    ComposeUtils.EditorScreen(
                        modifier,
                        onLabelClick,
                        content as EditorScreenContent
                    )
                }
                (body as (Composer, Int) -> Unit).invoke(restart, 0)
            }
            // The update scope is a RecomposeLambda carrying the three arguments and changed.
            restart.endRestartGroup()?.updateScope(RecomposeLambda(modifier, onLabelClick, content, changed, 14) as (Composer, Int) -> Unit)
        }

        /**
         * The top bar of the text editor: close on the left, done on the right. Both hide the
         * keyboard first.
         */
        @Composable
        @JvmName("textEditorBar")
        fun G(keyboardController: SoftwareKeyboardController?, onClose: () -> Unit, onDone: () -> Unit) {
            // Close and done sit at opposite ends of a full-width row, with 8 dp of horizontal and
            // 4 dp of vertical padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Hiding the keyboard is requested before onClose runs. A null controller skips
                // the hide, but onClose is still called.
                IconButton(onClick = {
                    keyboardController?.hide()
                    onClose()
                }) {
                    Icon(Icons.Default.Close, contentDescription = "close", tint = Color.White)
                }
                // Done follows the same order, hiding the keyboard first and then calling onDone.
                IconButton(onClick = {
                    keyboardController?.hide()
                    onDone()
                }) {
                    Icon(Icons.Default.Check, contentDescription = "done", tint = Color.White)
                }
            }
        }

        // This is the restart-group entry for textEditorBar, keyed -584395287. It checks three
        // arguments and reruns itself with changed or 1.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun G(
            keyboardController: SoftwareKeyboardController?,
            onClose: () -> Unit,
            onDone: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val restart = composer.startRestartGroup(-584395287)
            val dirty = RestartFlags.dirty(restart, changed, 0, keyboardController, onClose, onDone)
            if (RestartFlags.canSkip(restart, dirty, 3)) {
                restart.skipToGroupEnd()
            } else {
                val body: @Composable () -> Unit = { G(keyboardController, onClose, onDone) }
                (body as (Composer, Int) -> Unit).invoke(restart, 0)
            }
            restart.endRestartGroup()?.updateScope(
                { next, _ -> G(keyboardController, onClose, onDone, next, changed or 1) }
            )
        }

        /**
         * The search field of a media page: [value] with a search icon and the hint [hintRes]
         * (none when 0); every edit goes to [onValueChange].
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun i(value: TextFieldValue, onValueChange: (TextFieldValue) -> Any?, hintRes: Int, composer: Composer, changed: Int) {
            val restart = composer.startRestartGroup(-1966155046)
            val dirty = RestartFlags.dirty(restart, changed, 0, value, onValueChange, hintRes)
            // The text value, the callback and the hint id are checked, so every new
            // TextFieldValue recomposes the field.
            if (RestartFlags.canSkip(restart, dirty, 3)) {
                restart.skipToGroupEnd()
            } else {
                // The field is single-line and padded 16 dp horizontally, and each edit is passed
                // on unchanged to onValueChange.
                val body: @Composable () -> Unit = {
                    OutlinedTextField(
                        value = value,
                        onValueChange = { onValueChange(it) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        singleLine = true,
                        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                        placeholder = if (hintRes != 0) {
                            { Text(stringResource(hintRes)) }
                        } else {
                            // With hintRes 0 the placeholder slot is null, so stringResource is
                            // never called with an id of 0.
                            null
                        }
                    )
                }
                (body as (Composer, Int) -> Unit).invoke(restart, 0)
            }
            // The rerun calls this method again with the same value, callback and hint id and
            // changed or 1.
            restart.endRestartGroup()?.updateScope { next, _ -> i(value, onValueChange, hintRes, next, changed or 1) }
        }

        /**
         * The configuration screen shown while [state] is being prepared: a progress indicator;
         * back leaves through [onClose].
         */
        @Composable
        fun g(state: ConfigScreenState, onClose: SwitchInvoker) {
            // While this screen is composed, BackHandler intercepts the system back and leaves
            // through onClose instead.
            BackHandler { onClose.invoke() }
            // The box fills the screen and centres the progress indicator, which spins without a
            // progress value.
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}

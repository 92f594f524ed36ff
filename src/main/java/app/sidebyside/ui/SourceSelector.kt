/*
 * Draws a back button above a lazy list of sources. Each row shows the source's string form and an
 * info button, and a tap, long press or info tap passes that row's source to onSelect, onHold or
 * onInfo. The function takes the composer and changed mask as plain arguments. It wraps its body
 * in a restart group and registers MusicLambda, built from the same arguments, so the runtime can
 * recompose it.
 */
package app.sidebyside.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.MusicLambda

/**
 * A list of sources to choose from, under a back button ([onBack]): a tap on a source hands it to
 * [onSelect], a long press to [onHold], its info button to [onInfo]. Lowered form.
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("UNCHECKED_CAST")
fun SourceSelector(
    onBack: () -> Any?,
    sources: List<*>,
    onSelect: (Any?) -> Any?,
    onHold: (Any?) -> Any?,
    onInfo: (Any?) -> Any?,
    composer: Composer,
    changed: Int,
) {
    // The group key must stay fixed so the runtime can match this group across recompositions, and
    // every start needs the endRestartGroup call below.
    val restart = composer.startRestartGroup(-79815393)
    val body: @Composable () -> Unit = {
        Column {
            IconButton(onClick = { onBack() }) { Icon(Icons.Default.ArrowBack, contentDescription = null) }
            LazyColumn {
                // Each element of sources gets one row. Its label comes from toString, so a null
                // source is shown as the text "null".
                items(sources) { source ->
                    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            source.toString(),
                            Modifier.weight(1f).combinedClickable(
                                onLongClick = { onHold(source) },
                                onClick = { onSelect(source) }
                            )
                        )
                        IconButton(onClick = { onInfo(source) }) { Icon(Icons.Default.Info, contentDescription = null) }
                    }
                }
            }
        }
    }
    (body as (Composer, Int) -> Unit).invoke(restart, 0)
    // endRestartGroup gives null when the group needs no restart scope. In that case no recompose
    // lambda is registered and this call does nothing.
    restart.endRestartGroup()?.updateScope(
        MusicLambda(onBack, sources, onSelect, onHold, onInfo, changed) as (Composer, Int) -> Unit
    )
}

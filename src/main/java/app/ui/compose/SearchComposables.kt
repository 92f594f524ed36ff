/*
 * Draws two search text fields as lowered composables that drive the composer by hand. Each one
 * opens a restart group and runs its body there. When the composer returns a scope, it registers a
 * ComposeParamsLambda holding its arguments, changed flags and kind, so a recomposition can run it
 * again. SearchBar writes its text to state the caller holds, while SearchField keeps its own.
 */
package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.scroll.DispatchLambda
import app.ui.buy.ComposeParamsLambda
import com.garlero.music.ui.ChooseTrackVM

/** Search fields, lowered (restart through ComposeParamsLambda kinds 14 and 15). */
object SearchComposables {
    /** A search bar over [value]'s query; a change is stored and handed to [onSearch]. */
    @JvmStatic
    fun SearchBar(value: SearchFieldValue, onSearch: DispatchLambda, composer: Composer, changed: Int) {
        // The key tells this group apart from SearchField's. startRestartGroup returns the
        // composer that the body and endRestartGroup then use.
        val group = composer.startRestartGroup(0x5ea4c4b)
        // Each keystroke first stores the text in value.query and then calls onSearch with it, so
        // code run by onSearch that reads the state already sees the new text. The field shows
        // value.query, so it only changes when that state is written.
        val body: @Composable () -> Unit = {
            OutlinedTextField(
                value = value.query.value,
                onValueChange = {
                    value.query.value = it
                    onSearch.invoke(it)
                },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                singleLine = true,
                placeholder = { Text("Search") },
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(group, 0)
        // endRestartGroup returns null when nothing in the group can ask for a restart, and then
        // no scope is registered.
        group.endRestartGroup()?.updateScope(ComposeParamsLambda(value, onSearch, changed, 14))
    }

    /** A search field of the track chooser; each change is handed to [onQuery]. */
    @JvmStatic
    fun SearchField(viewModel: ChooseTrackVM, onQuery: (Any?) -> Unit, composer: Composer, changed: Int) {
        val group = composer.startRestartGroup(0x5ea4cf1)
        // The text lives in state remembered against viewModel. It starts empty and is reset to
        // empty whenever a different viewModel instance is passed; viewModel is used only as that
        // key.
        val body: @Composable () -> Unit = {
            var query by remember(viewModel) { mutableStateOf("") }
            OutlinedTextField(
                value = query,
                onValueChange = {
                    query = it
                    onQuery(it)
                },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                singleLine = true,
                placeholder = { Text("Search") },
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(group, 0)
        // Registered the same way as SearchBar's scope, with the view model, the callback and kind
        // 15.
        group.endRestartGroup()?.updateScope(ComposeParamsLambda(viewModel, onQuery, changed, 15))
    }
}

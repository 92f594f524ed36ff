package app.sidebyside.ui

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.gallery.ItemCallback
import app.media.CallbackAction
import app.media.download.PickResultHandler
import app.media2.ItemContentLambda
import app.media2.MediaDataList
import app.scroll.DispatchLambda
import com.garlero.sidebyside.R
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException
import kotlin.properties.ReadOnlyProperty

object UiHelpers {
    /** The server's ISO-8601 time ("2024-05-01T10:00:00Z") as epoch millis; null or unreadable gives 0. */
    @JvmStatic
    fun parseIsoDateMillis(value: String?): Long {
        if (value.isNullOrEmpty()) return 0L
        return try {
            OffsetDateTime.parse(value).toInstant().toEpochMilli()
        } catch (e: DateTimeParseException) {
            0L
        }
    }

    /**
     * preferencesDataStore(name, corruptionHandler) in the form with Kotlin's default mask: bits 4
     * and 8 (migrations, scope) take the library defaults, bit 2 drops the handler.
     */
    @JvmStatic
    fun createDataStore(
        name: String,
        corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
        defaults: Int,
    ): ReadOnlyProperty<Context, DataStore<Preferences>> =
        preferencesDataStore(name, if (defaults and 2 != 0) null else corruptionHandler)

    /**
     * The slots of the media being picked, lowered: the filled and empty slots of [list] in a row
     * (each filled one with its remove button) and the done button, which hands the list to
     * [onDone] once at least [index] slots (one at the least) are filled. [items] is the kind of
     * media picked and [state] the picker's open flag; neither changes what is drawn here.
     */
    @JvmStatic
    fun MediaSelectionContent(
        modifier: Modifier,
        index: Int,
        items: ItemCallback,
        state: MutableState<*>,
        list: MediaDataList,
        onDone: PickResultHandler,
        composer: Composer?,
        changed: Int,
    ) {
        val group = composer!!.startRestartGroup(0x2f59)
        val body: @Composable () -> Unit = {
            val loaded = list.getLoadedCount()
            Column(modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("$loaded / ${list.size}")
                @Suppress("UNCHECKED_CAST")
                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    content = DispatchLambda(list, 11) as LazyListScope.() -> Unit,
                )
                Button(
                    onClick = { CallbackAction(onDone, 20, list).invoke() },
                    enabled = loaded >= index.coerceAtLeast(1),
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(stringResource(R.string.btn_continue))
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(group, 0)
        group.endRestartGroup()?.updateScope(ItemContentLambda(modifier, index, items, state, list, onDone, changed))
    }
}

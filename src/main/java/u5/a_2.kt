package u5

import android.os.Parcel
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui.compose.ComposeCallWrapper
import app.ui.compose.RestartFlags

/** Number, border and parcel helpers and the name field, kept by R8 as statics of one class. */
object a_2 {

    /** [value] limited to [min]..[max] (coerceIn). */
    @JvmStatic
    fun t(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** The larger of [a] and [b] (Math.max). */
    @JvmStatic
    fun o(a: Float, b: Float): Float = Math.max(a, b)

    /** A border [width] dp wide in the packed colour [color]. */
    @JvmStatic
    fun c(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))

    /**
     * Starts a safe-parcelable object with the [header] id: writes the header and a length
     * placeholder and returns the position where the object's data starts.
     */
    @JvmStatic
    fun Z(parcel: Parcel, header: Int): Int {
        parcel.writeInt(-0x10000 or header)
        parcel.writeInt(0)
        return parcel.dataPosition()
    }

    /** Ends the safe-parcelable object started at [start]: writes its length into the placeholder. */
    @JvmStatic
    fun a0(parcel: Parcel, start: Int) {
        val end = parcel.dataPosition()
        parcel.setDataPosition(start - 4)
        parcel.writeInt(end - start)
        parcel.setDataPosition(end)
    }

    /**
     * The single-line field for a name: shows [text], hands each edit to [onValueChange] and the
     * text to [onDone] when the keyboard's done action is pressed.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun NameInputField(
        modifier: Modifier,
        text: String,
        onValueChange: (Any?) -> Any?,
        onDone: (Any?) -> Any?,
        composer: Composer,
        changed: Int
    ) {
        val restart = composer.startRestartGroup(-269125633)
        val dirty = RestartFlags.dirty(restart, changed, 0, modifier, text, onValueChange, onDone)
        if (RestartFlags.canSkip(restart, dirty, 4)) {
            restart.skipToGroupEnd()
        } else {
            val body: @Composable () -> Unit = {
                OutlinedTextField(
                    value = text,
                    onValueChange = { onValueChange(it) },
                    modifier = modifier.fillMaxWidth(),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { onDone(text) })
                )
            }
            (body as (Composer, Int) -> Unit).invoke(restart, 0)
        }
        restart.endRestartGroup()?.updateScope(
            ComposeCallWrapper(modifier, text, onValueChange, onDone, changed) as (Composer, Int) -> Unit
        )
    }
}

package app.ui.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * The content of one item of a lazy list or grid over [items] (called with the scope, the index,
 * the composer and the changed flags). An item that is an image source (a url, uri or file) is
 * shown as its picture, any other item as its text. What a tap does depends on [kind]:
 * - 0: [first] is the state of the selected url: the tapped item becomes it;
 * - 1, 3: [first] is the callback that gets the tapped item;
 * - 2: [second] is the callback that gets the tapped item ([first] is the current style);
 * - 4: [third] is the callback; [second] holds the selected index, which is drawn framed;
 * - 5: [first] is the callback (a grid of actions: [second] and [third] are the other actions).
 */
class ListItemContent private constructor(
    val items: List<*>,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {

    constructor(items: List<*>, first: Any?, second: Any?, kind: Int) : this(items, first, second, null, kind)

    constructor(items: List<*>, onSelect: Any?, selected: Any?) : this(items, onSelect, selected, null, 3)

    constructor(items: List<*>, extraItems: Any?, selectedIndex: Any?, onItemClick: Any?, kind: Int, listForm: Boolean = true) :
        this(items, extraItems, selectedIndex, onItemClick, if (listForm) 4 else kind)

    constructor(items: List<*>, onItemClick: Any?, firstAction: Any?, secondAction: Any?) :
        this(items, onItemClick, firstAction, secondAction, 5)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val index = (indexArg as Number).toInt()
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x81) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        val item = items[index]
        val onTap: () -> Unit = when (kind) {
            0 -> {
                { (first as MutableState<Any?>).value = item }
            }
            2 -> {
                { (second as (Any?) -> Any?).invoke(item) }
            }
            4 -> {
                { (third as (Any?) -> Any?).invoke(item) }
            }
            else -> {
                { (first as (Any?) -> Any?).invoke(item) }
            }
        }
        val selected = when (kind) {
            0 -> (first as MutableState<*>).value == item
            3 -> (second as MutableState<*>).value == item
            4 -> second == index
            else -> false
        }
        val body: @Composable () -> Unit = {
            val frame = if (selected) Modifier.border(2.dp, MaterialTheme.colors.primary, RoundedCornerShape(8.dp)) else Modifier
            Box(frame.padding(4.dp).clip(RoundedCornerShape(8.dp)).clickable(onClick = onTap)) {
                if (item is String && item.contains("/") || item is android.net.Uri || item is java.io.File) {
                    AsyncImage(
                        model = item,
                        contentDescription = null,
                        modifier = Modifier.aspectRatio(1f),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Text(item.toString(), modifier = Modifier.padding(8.dp), color = if (selected) MaterialTheme.colors.primary else Color.Unspecified)
                }
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
        return Unit
    }
}

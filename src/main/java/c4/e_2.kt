package c4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlin.math.ceil
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/**
 * R8 holder of statics of two origins: the Play services Tasks statics (`u` = call, `C` =
 * forResult), the string resources of Compose, lowered (`K`, `J`), and the size of one line of
 * default text (`n`).
 */
object e_2 {
    @JvmStatic
    fun <T> u(executor: Executor, callable: Callable<T>): Task<T> = Tasks.call(executor, callable)

    @JvmStatic
    fun <T> C(result: T): Task<T> = Tasks.forResult(result)

    /** stringResource(id), lowered. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun K(composer: Composer, id: Int): String {
        val body: @Composable () -> String = { stringResource(id) }
        return (body as (Composer, Int) -> String).invoke(composer, 0)
    }

    /** stringResource(id, *formatArgs), lowered. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun J(id: Int, formatArgs: Array<Any>, composer: Composer): String {
        val body: @Composable () -> String = { stringResource(id, *formatArgs) }
        return (body as (Composer, Int) -> String).invoke(composer, 0)
    }

    /**
     * The size that one line of [text] takes in [style]: its minimum intrinsic width and its
     * height, both rounded up (the size a text field gives its default text).
     */
    @JvmStatic
    fun n(text: String, style: TextStyle, density: Density, fontFamilyResolver: FontFamily.Resolver): IntSize {
        val paragraph = Paragraph(
            text = text,
            style = style,
            constraints = Constraints(),
            density = density,
            fontFamilyResolver = fontFamilyResolver,
            maxLines = 1,
        )
        return IntSize(ceil(paragraph.minIntrinsicWidth).toInt(), ceil(paragraph.height).toInt())
    }
}

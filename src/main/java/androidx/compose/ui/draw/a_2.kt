/*
 * Static entry points that apply drawBehind, drawWithCache or drawWithContent to a modifier, each
 * taking its draw block as an untyped Function1 and casting it to the receiver lambda type that
 * modifier expects.
 */
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

/** R8 holder of DrawModifier.kt. */
object a_2 {
    /** drawBehind(onDraw). */
    @JvmStatic
    fun a(modifier: Modifier, onDraw: Function1<*, *>): Modifier {
        // Generics are erased, so this cast always succeeds; a block written for another receiver
        // fails only when drawing calls it.
        @Suppress("UNCHECKED_CAST")
        return modifier.drawBehind(onDraw as DrawScope.() -> Unit)
    }

    /** drawWithCache(onBuildDrawCache). */
    @JvmStatic
    fun b(modifier: Modifier, onBuildDrawCache: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        return modifier.drawWithCache(onBuildDrawCache as CacheDrawScope.() -> DrawResult)
    }

    /** drawWithContent(onDraw). */
    @JvmStatic
    fun c(modifier: Modifier, onDraw: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        return modifier.drawWithContent(onDraw as ContentDrawScope.() -> Unit)
    }
}

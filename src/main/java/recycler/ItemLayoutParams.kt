package recycler

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView


private val decorInsetsField = RecyclerView.LayoutParams::class.java.getDeclaredField("mDecorInsets").apply {
    isAccessible = true
}

/** The insets that the item decorations add around the child (kept by RecyclerView). */
val RecyclerView.LayoutParams.decorInsets: Rect
    get() = decorInsetsField.get(this) as Rect

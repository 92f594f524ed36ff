package app.giphy.task

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar

/** The toolbar's menu view (its private mMenuView, under R8's name); null before it has a menu. */
val Toolbar.g: ActionMenuView?
    get() = Toolbar::class.java.getDeclaredField("mMenuView").apply { isAccessible = true }.get(this) as ActionMenuView?

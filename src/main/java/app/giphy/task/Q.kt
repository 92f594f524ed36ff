package app.giphy.task

import androidx.appcompat.widget.ActionMenuView

/**
 * The menu view's presenter under R8's name. The presenter class is package-private in appcompat,
 * so the menu view stands for it: its public hideOverflowMenu() is the presenter's.
 */
val ActionMenuView.Q: ActionMenuView?
    get() = this

package app.ui.compose

/** The click action of a menu item: runs the item's [action]. [kind] tells the items apart. */
class MenuActionLambda(val kind: Int, val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}

/*
 * Holds the drawer row's icon resource, whether to tint that icon, and its title.
 */
package app.actions

data class DrawerItemData(val iconResId: Int, val applyIconTint: Boolean, val title: String)

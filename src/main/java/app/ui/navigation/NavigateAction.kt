package app.ui.navigation

import androidx.navigation.NavController

/** Kind 20: opens the sticker category with the id it is given ("select_sticker.stickers/{categoryId}"). */
class NavigateAction(private val navController: NavController, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(categoryId: Any?) {
        navController.navigate("select_sticker.stickers/$categoryId")
    }
}

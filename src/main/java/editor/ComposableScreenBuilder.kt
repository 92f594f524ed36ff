/*
 * Supplies the content of two navigation routes as a composable that takes the animated scope and
 * the back-stack entry, though it reads neither. Mode 0 fills the screen with BackgroundSheet, and
 * every other mode shows StickerChooserScreen.
 */
package editor

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import background.BackgroundSheet
import chooser.StickerChooserScreen
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import app.ui.compose.ComposeLambda

class ComposableScreenBuilder(
    private val editorVM: OddyEditorVM,
    private val navController: NavHostController,
    private val mode: Int = 0
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // EditorNavGraph passes 0 for Editor.SelectBackground and 1 for giphy; any non-zero value
        // takes the sticker branch.
        if (mode == 0) {
            Box(modifier = Modifier.fillMaxSize()) {
                // UrlSelectHandler sets the chosen URL as the background only on SELECT and pops
                // the back stack on every action, so this sheet closes whatever the user picks.
                BackgroundSheet(
                    UrlSelectHandler(editorVM, navController),
                    false,
                    false,
                    true,
                    false
                )
            }

        } else {
            StickerChooserScreen(
                Modifier.fillMaxSize(),
                ComposeLambda(editorVM, 6, navController)
            )
        }
    }

}

/*
 * Navigates to Editor.Result, passing BuilderSetup(12), only when the given render state is
 * FinishedState; any other state does nothing.
 */
package editor

import androidx.navigation.NavHostController
import app.zoom.FinishedState
import app.zoom.ProgressState
import common.BuilderSetup

suspend fun EditorResultNavigator(
    navController: NavHostController,
    lastState: ProgressState,
    ) {
    if(lastState is FinishedState) {
        navController.navigate("Editor.Result", BuilderSetup(12))
    }
}

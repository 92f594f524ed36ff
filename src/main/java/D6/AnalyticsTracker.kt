package D6

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat

/**
 * R8 holder of rememberSystemUiController() (accompanist systemuicontroller, which the build does
 * not have): the system bars controller of the composition's window, remembered per view.
 */
object AnalyticsTracker {

    /** rememberSystemUiController(), lowered. */
    @JvmStatic
    fun remember(composer: Composer): a_2 {
        var controller: a_2? = null
        val body: @Composable () -> Unit = {
            val view = LocalView.current
            controller = remember(view) { WindowBarsController(view) }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
        return controller!!
    }

    /**
     * Colours the bars of the view's window (a dialog's own window, else its activity's) and sets
     * their icons dark or light through the window's insets controller.
     */
    private class WindowBarsController(private val view: View) : a_2 {
        private val window: Window? = (view.parent as? DialogWindowProvider)?.window ?: view.context.findWindow()
        private val insetsController = window?.let { WindowCompat.getInsetsController(it, view) }

        override fun setStatusBarColor(color: Color, darkIcons: Boolean) {
            insetsController?.isAppearanceLightStatusBars = darkIcons
            window?.statusBarColor = color.toArgb()
        }

        override fun setNavigationBarColor(color: Color, darkIcons: Boolean) {
            insetsController?.isAppearanceLightNavigationBars = darkIcons
            window?.navigationBarColor = color.toArgb()
        }

        private tailrec fun Context.findWindow(): Window? = when (this) {
            is Activity -> window
            is ContextWrapper -> baseContext.findWindow()
            else -> null
        }
    }
}

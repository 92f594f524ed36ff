package app.editor

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import com.garlero.sidebyside.R

object EditorSingletons {
    /** Icon of the editor's floating action button: done (closes the cell tools). */
    @JvmField
    val buttonContent: (Composer, Int) -> Unit = run {
        val content: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_check_done), "done") }
        @Suppress("UNCHECKED_CAST")
        content as (Composer, Int) -> Unit
    }
}

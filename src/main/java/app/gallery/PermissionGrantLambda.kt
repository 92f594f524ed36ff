/*
 * Holds shared composable lambdas: one that draws nothing for a Uri, and row content showing the
 * text Grant.
 */
package app.gallery

import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object PermissionGrantLambda {
    val noOpUri: @Composable (Uri) -> Unit = { }

    val grantButton: @Composable RowScope.() -> Unit = {
        Text("Grant")
    }
}

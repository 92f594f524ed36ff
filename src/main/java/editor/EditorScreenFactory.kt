/*
 * Builds the editor screen's entry point and its bottom action row. invoke passes all of its
 * arguments straight to NavigationHost. content places a save card and a share card side by side
 * in a full-width row, with 16dp between them, and gives each card a minimum height of 60dp.
 */
package editor

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.compose2.cardContent
import navigation.NavigationHost

object EditorScreenFactory {
    @Composable
    operator fun invoke(
        navController: NavController,
        enabled: Boolean,
        activityGetter: @Composable () -> Activity,
        imagesBlock: @Composable (Modifier) -> Unit
    ) {
        NavigationHost(
            navController,
            enabled,
            activityGetter,
            imagesBlock
        )
    }

    @Composable
    fun RowScope.content(
        shareClick: () -> Unit,
        saveClick: () -> Unit,
        removeAdsClick: () -> Unit
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {

            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                cardContent(
                    Modifier.weight(1f).defaultMinSize(minHeight = 60.dp),
                    saveClick,
                    content = EditorComposables.saveButtonContent
                )

                Spacer(
                    modifier = Modifier.width(16.dp)
                )
                cardContent(
                    Modifier.defaultMinSize(minHeight = 60.dp),
                    shareClick,
                    content = EditorComposables.shareButtonContent
                )
            }
        }
    }
}

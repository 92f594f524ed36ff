/*
 * Holds the editor's bottom-panel bars: a titled row with close and apply icons for choosing a
 * photo, and a full-width surface that wraps an edit-controls row with a back action.
 */
package app.editor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.editor.controls.EditControlsModel
import app.editor.controls.EditControlsRow
import com.garlero.sidebyside.R

const val DefaultPanelHeight = 170f

@Composable
fun PhotoApplyBar(
    modifier: Modifier,
    onApply: () -> Unit,
    onClose: () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // clickable comes before padding, so the 8 dp padding lies inside the tap area and the
        // touch target is larger than the icon.
        Icon(
            painterResource(R.drawable.ic_close),
            "icon close",
            Modifier.clickable { onClose() }.padding(8.dp),
        )
        // weight(1f) gives the title all the width left after the two icons. This pushes the icons
        // to the row's ends and centers the text between them.
        Text(
            "Choose Photo",
            Modifier.weight(1f),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Icon(
            painterResource(R.drawable.ic_check_done_tr),
            "icon apply",
            Modifier.clickable { onApply() }.padding(8.dp),
        )
    }
}

@Composable
fun EditControlsBar(
    controls: EditControlsModel,
    onBack: () -> Unit,
) {
    // Surface takes its colors from the current MaterialTheme. Its content is the value that
    // EditControlsRow(controls, onBack) returns, which Surface invokes when it composes.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colors.surface,
        contentColor = MaterialTheme.colors.onSurface,
        content = EditControlsRow(controls, onBack),
    )
}

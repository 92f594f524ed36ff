/*
 * Draws the content of an upload button laid out as a row: an upload icon followed by the
 * custom-track label, centered in the row.
 */
package app.track.ui

import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.garlero.sidebyside.R
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

/**
 * Declared on RowScope because Modifier.weight is only available there, so it must be called
 * inside a Row.
 */
@Composable
fun RowScope.UploadButton() {
    // Equal weights on this spacer and the last one split the leftover width evenly, which keeps
    // the icon and text centered.
    Spacer(modifier = Modifier.weight(1f))
    Icon(
        painter = painterResource(R.drawable.ic_upload),
        contentDescription = "upload icon",
        modifier = Modifier,
    )
    Text(
        text = stringResource(R.string.choose_custom_track),
        modifier = Modifier.padding(start = 11.dp),
        color = LocalContentColor.current,
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
    )
    Spacer(modifier = Modifier.weight(1f))
}

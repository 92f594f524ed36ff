package app.track.ui

import app.editor.ui2.painterResource
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.garlero.sidebyside.R
import font.TextWeight
import layout.ButtonScope
import layout.Spacer
import material.ColorSchemeLocal
import material.Icon
import material.Text
import strings.stringResource
import ui.Modifier
import units.sp

@Composable
fun ButtonScope.UploadButton() {
    // The two weighted spacers split the leftover width equally, so the icon and label stay
    // centred in the button.
    Spacer(modifier = Modifier.weighted())
    Icon(
        painter = painterResource(R.drawable.ic_upload),
        contentDescription = "upload icon",
        modifier = Modifier,
    )
    Text(
        text = stringResource(R.string.choose_custom_track),
        modifier = Modifier.padding(start = 11.dp),
        color = ColorSchemeLocal.current.labelColor,
        fontSize = 13.sp,
        fontWeight = TextWeight.Emphasized,
    )
    Spacer(modifier = Modifier.weighted())
}

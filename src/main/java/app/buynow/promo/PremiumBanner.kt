package app.buynow.promo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garlero.sidebyside.R
import theme.LocalEditorTheme

/**
 * This colour is fixed rather than theme-driven, so the white label in the pill keeps its contrast
 * in any editor theme.
 */
val premiumBackgroundColor = Color(0xFF06060B)

@Composable
fun renderPremiumBanner() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The app name follows the theme's primary colour, while the pill beside it uses fixed
        // colours.
        Text(
            text = stringResource(R.string.app_name_oddy),
            color = LocalEditorTheme.current.primary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.size(8.dp))
        // Rounded pill holding the crown and the premium label.
        Row(
            modifier = Modifier
                .background(
                    color = premiumBackgroundColor,
                    shape = RoundedCornerShape(20)
                )
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding is applied after the background, so the dark fill reaches 8 dp past the
            // content on each side and 4 dp above and below. RoundedCornerShape(20) rounds each
            // corner to 20 percent of the pill's shorter side.
            Image(painter = painterResource(id = R.drawable.ic_crown), contentDescription = "icon premium")
            Spacer(Modifier.size(2.dp))
            Text(
                text = stringResource(R.string.buy_now_header_premium),
                color = Color.White,
                fontSize = 13.sp
            )
        }
    }
}

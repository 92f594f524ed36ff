package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The text look of the buy-now screens. */
data class PromoStyle(
    val textColor: Color = Color.Black,
    val textSize: TextUnit = 15.sp,
    val textWeight: FontWeight = FontWeight.Normal,
)

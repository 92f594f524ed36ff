package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.AppColors

/** The app's text colors. */
@Composable
fun appColors(): Components.TextColors = Components.TextColors(Color(AppColors.primaryText.toULong()), Color(AppColors.secondaryText.toULong()))

package X0

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Typeface

/** R8's LoadedFontFamily constructor: FontFamily(typeface). */
fun B_2(typeface: Typeface): FontFamily = FontFamily(typeface)

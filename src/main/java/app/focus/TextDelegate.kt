package app.focus

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density

/** What a text field lays its text out with: the text, its style, the density and the font resolver. */
class TextDelegate(
    val text: AnnotatedString,
    val style: TextStyle,
    val density: Density,
    val fontFamilyResolver: FontFamily.Resolver,
)

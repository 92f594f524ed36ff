package S4

import androidx.compose.ui.text.font.Typeface

/**
 * R8's constructor of Compose's Android typeface wrapper ([kind] 9 in the merged class): the
 * Compose Typeface of [typeface].
 */
fun h_2(typeface: android.graphics.Typeface, kind: Int): Typeface = Typeface(typeface)

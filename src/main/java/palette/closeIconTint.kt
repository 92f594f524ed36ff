package palette

import androidx.compose.ui.graphics.Color

/** Tint of a text field's clear (close) icon, as a packed colour. */
val closeIconTint: Long = Color(0xFF9E9E9E).value.toLong()

/*
 * Keeps one CustomColorState per call site, created on first composition and reused after that.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberCustomColorState(): CustomColorState = remember { CustomColorState() }

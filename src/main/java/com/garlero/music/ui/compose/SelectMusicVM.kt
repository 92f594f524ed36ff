/*
 * Keeps the current selection across configuration changes, starting from PreferenceReader(0).
 */
package com.garlero.music.ui.compose

import androidx.lifecycle.ViewModel
import graphics.ColorTransition
import app.track.ui.PreferenceReader

class SelectMusicVM : ViewModel() {
    var selection: ColorTransition = PreferenceReader(0)
}

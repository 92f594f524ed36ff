package com.garlero.sidebyside.ui.editor

import androidx.lifecycle.ViewModel
import rating.RateUsTrigger
import resource.FileLoadListener
import tracks.TrackListQuery

/**
 * View model of the editor screen's host: the background image loader, the track list query of
 * the music chooser and the rate-us trigger that saving and sharing raise.
 */
class EditorScreenViewModel(
    val backgroundLoader: FileLoadListener,
    val tracks: TrackListQuery,
    val rateUsTrigger: RateUsTrigger,
) : ViewModel()

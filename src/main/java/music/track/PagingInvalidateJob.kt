/*
 * Invalidates the view model's current paging source, if there is one, which forces a reload.
 */
package music.track

import com.garlero.music.ui.TrackListVM

internal suspend fun TrackListVM.PagingInvalidateJob() = pagingSource?.invalidate()

/*
 * Tests whether a uri is in the selection by matching its string form against slot keys.
 */
package app.photopicker

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

class SelectedPhotosPredicate(val selectedPhotos: SelectedPhotoList, val kind: Int = 0):
		(Uri) -> Boolean  {
        override fun invoke(uri:Uri) : Boolean {
        	// indexOf returns -1 when no slot holds this key, so any index of zero or more means
        	// selected.
        	return selectedPhotos.indexOf(uri.toString()) > -1
        }
      }

// Row content listing every slot of the selection.
fun selectedPhotosRow(selectedPhotos: SelectedPhotoList): LazyListScope.() -> Unit = {
	items(selectedPhotos.items) { photo ->
		SelectedPhotoItem(photo, selectedPhotos)
	}
}

package app.photopicker

import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import app.media.download.MediaItem

@Stable
class SelectedPhotoList(
	val maxSize:Int, val allowReplace:Boolean)
{
	val items = mutableStateListOf<MediaItemWrapper>()
	
	/**
	 * The list starts with maxSize empty slots and select keeps it at that size.
	 */
	init {

		for (i in 0 until maxSize) {
			items += MediaItemWrapper()
		}
	}
	
	
	// A selected key is removed and an empty slot appended; otherwise the key
	// takes the first free slot, if one is left.
		fun select(key:String, res:MediaItem) :Boolean {

		val selectAvailable = freeSlot in 0 until maxSize
		val index = indexOf(key)
		if (index != -1) { 
			// Later picks shift one place left, and the appended empty slot restores the length.
			items.removeAt(index)
			items+=MediaItemWrapper()
		} else {
			if (!selectAvailable) return false
			
			if (items[freeSlot].key == "null") {
				items[freeSlot] = MediaItemWrapper(key, res)

			}

			
		}
		return true
		
	}
	val freeSlot : Int by derivedStateOf { 
			
		// The value is -1 when no slot has the "null" key.
		items.indexOfFirst { it.key == "null" }
	}
	
		
		fun indexOf(key:String) : Int {
			items.forEachIndexed { i, s ->
				if (s.key == key) {
					return i
				}
			}
			return -1
		}
	}

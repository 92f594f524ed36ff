/*
 * Loads the device's images and videos from MediaStore, keeps a map from bucket name to bucket id,
 * and filters items by the bucket chosen in the repository. uiState runs the load on the IO
 * dispatcher whenever bucketIds is empty. It fills a fresh folder map and item list from the image
 * query and then the video query, sorts them newest first, and publishes the folders into
 * bucketIds. combinedMedia joins bucketFilter with bucketIds to resolve the chosen name to an id,
 * then filters selectedItems by that id. saveLastScroll hands a scroll position to the repository.
 */
package com.garlero.gallerycompose

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gallery.PhotoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import storage.DataStoreRepository
import util.logInt

class GalleryVM(val context: Context) : ViewModel() {

    val repository = DataStoreRepository(context, 2)

    /**
     * Starts eagerly with "All", so nothing is filtered until the repository emits its first
     * bucket name.
     */
    val bucketFilter: StateFlow<String> = repository.bucketId
        .stateIn(viewModelScope, SharingStarted.Eagerly, "All")

    val mediaItems = repository.mediaItems

    /**
     * Keys are bucket display names, so two folders with the same name share one entry and the id
     * written last wins; an empty map is what triggers the load in uiState.
     */
    @JvmField
    val bucketIds = MutableStateFlow<HashMap<String, Long>>(hashMapOf())
    @JvmField
    val selectedItems = MutableStateFlow<List<PhotoModel>>(emptyList())

    // Items of the chosen bucket; "All" keeps every item
    val combinedMedia = combine(
        combine(bucketFilter, bucketIds) { filter, buckets ->
            filter to buckets[filter]
        },
        selectedItems
    ) { (filter, bucketId), items ->
        items.filter {
            // For example, if filter is "Camera" and bucketIds maps it to 123, only items whose
            // bucket is 123 pass.
            if (filter == "All") true
            else it.bucket == bucketId
        }
    }

    // Reads the device media while no buckets are known yet
    @OptIn(ExperimentalCoroutinesApi::class)
    val uiState: StateFlow<List<PhotoModel>> = bucketIds
        .filter { it.isEmpty() }
        .mapLatest { _ ->
            withContext(Dispatchers.IO) {
                val images = arrayListOf<PhotoModel>()
                val folders = hashMapOf<String, Long>()
                // Both loaders write into the same folders map, so a video bucket's id replaces an
                // image bucket's id under the same name.
                loadImages(this@GalleryVM, folders, images)
                loadVideos(this@GalleryVM, folders, images)
                // Each query is sorted on its own, so the merged list of images followed by videos
                // must be sorted again.
                images.sortByDescending { it.dateTaken }
                // A non-empty map is dropped by the filter above, so this write does not start
                // another load; with no media an empty map equals the current value, and StateFlow
                // emits nothing.
                bucketIds.value = folders
                images
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            emptyList()
        )

    suspend fun saveLastScroll(int: Int) {
        Log.d("bbb", "saveLastScroll: $int")
        repository.saveScrollPosition(int)
        int.logInt("SAVED: ", "bbb")
    }
    /**
     * Both loaders take the view model only for its context and append into collections owned by
     * the caller.
     */
    companion object{
        @JvmStatic
        fun loadImages(
            vm: GalleryVM,
            bucketIds: HashMap<String, Long>,
            images: ArrayList<PhotoModel>
        ) {
            val projection = arrayOf(
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.DATE_TAKEN,
                MediaStore.Images.ImageColumns.DATE_ADDED
            )
            // A null selection returns every row; the result is sorted by date taken, newest
            // first.
            val cursor = vm.context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC"
            )
            cursor?.let {
                // On an empty cursor moveToFirst fails and isAfterLast is already true, so the
                // loop body never runs.
                it.moveToFirst()
                while (!it.isAfterLast){
                    // A row with no display name adds no map entry but is still added as an item.
                    it.getString(it.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME))
                        ?.let { bucket ->
                            bucketIds[bucket] =
                                it.getLong(it.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID))
                        }
                    // The item URI is the collection URI with the row id appended, e.g. id 42
                    // gives the images URI ending in /42; DATE_ADDED is read as an int and
                    // widened.
                    images.add(
                        PhotoModel(
                            path = Uri.withAppendedPath(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                ("" + it.getLong(it.getColumnIndex(MediaStore.Images.ImageColumns._ID)))
                            ),
                            bucket = it.getLong(it.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID)),
                            isVideo = false,
                            dateTaken = it.getLong(it.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN)),
                            dateAdded = it.getInt(it.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED))
                                .toLong(),
                        )
                    )

                    it.moveToNext()
                }

                it.close()
            }
            cursor?.close()
        }

        @JvmStatic
        fun loadVideos(
            vm: GalleryVM,
            bucketIds: HashMap<String, Long>,
            images: ArrayList<PhotoModel>
        ) {
            val projection = arrayOf(
                MediaStore.Video.VideoColumns._ID,
                MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Video.VideoColumns.BUCKET_ID,
                MediaStore.Video.VideoColumns.DATE_TAKEN,
                MediaStore.Video.VideoColumns.DURATION,
                MediaStore.Video.VideoColumns.DATE_ADDED
            )
            val cursor = vm.context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Video.VideoColumns.DATE_TAKEN + " DESC"
            )
            // Same walk as the image loop; the only differences are the video collection URI, the
            // duration column and isVideo.
            cursor?.let {
                it.moveToFirst()
                while (!it.isAfterLast){
                    it.getString(it.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME))
                        ?.let { bucket ->
                            bucketIds[bucket] =
                                it.getLong(it.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_ID))
                        }

                    images.add(
                        PhotoModel(
                            path = Uri.withAppendedPath(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                ("" + it.getLong(it.getColumnIndex(MediaStore.Video.VideoColumns._ID)))
                            ),
                            bucket = it.getLong(it.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_ID)),
                            isVideo = true,
                            dateTaken = it.getLong(it.getColumnIndex(MediaStore.Video.VideoColumns.DATE_TAKEN)),
                            duration = it.getLong(it.getColumnIndex(MediaStore.Video.VideoColumns.DURATION)),
                            dateAdded = it.getInt(it.getColumnIndex(MediaStore.Video.VideoColumns.DATE_ADDED))
                                .toLong(),
                        )
                    )

                    it.moveToNext()
                }

                it.close()
            }
            cursor?.close()
        }


    }
}

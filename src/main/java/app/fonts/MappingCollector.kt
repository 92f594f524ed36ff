/*
 * Maps each value from an upstream flow to a new value chosen by an integer mode, then hands the
 * result to a downstream collector. Modes cover font lists, project rows, notifications, paywalls,
 * DataStore states and preferences, media sources and sticker lists. Each branch casts the
 * incoming value without checking, so the caller must pair each mode with the matching upstream
 * type or the cast throws. A bare return inside a branch ends emit without forwarding anything,
 * which is how some modes drop values. Mode 17 differs from the rest: it forwards every value of
 * an inner flow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fonts

import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import androidx.datastore.preferences.core.Preferences
import app.font.FontWithFile
import app.fontfilter.FontSortType
import app.fontmodel.DefaultFontStatus
import app.fontmodel.FontItem
import app.fontmodel.LocalFontStatus
import app.fontmodel.UnknownFontStatus
import app.fontstate.PendingState
import app.fontstate.ReadyState
import app.media.MediaPreferenceKeys
import app.media.download.MediaSource
import app.notification.DiscountMarker
import app.preferences.PreferenceKeys
import app.gallery.SortComparator
import app.project.ProjectDetail
import app.project.ProjectRef
import project.data.DbProject
import project.data.DbProjectWithoutStage
import app.sticker.StickerCategoryEntity
import app.stickerdb.StickerWithRelation
import app.stickermapping.toStickerCategory
import app.stickermodel.StickerItem
import com.caltalia.sdk.domain.CaltaliaPaywall
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.onesignal.notifications.INotification
import com.onesignal.notifications.internal.Notification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Transforms every upstream value according to [mode] and forwards the result to [downstream].
 * Some modes drop the value instead of forwarding it (nulls, filtered states, missing markers).
 */
class MappingCollector(
    val downstream: FlowCollector<Any?>,
    val mode: Int
) : FlowCollector<Any?> {

    /**
     * Generic casts such as List<FontItem> are unchecked because of erasure, so a list of another
     * element type passes the cast and fails only when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Each branch yields the value that the single call at the end forwards.
        val mapped = when (mode) {
            0 -> {
                // Keeps only items whose fileUrl equals this literal exactly; an empty result is
                // still sorted and forwarded as an empty list.
                val list = (value as List<FontItem>).filter { item ->
                    item.fileUrl == "fakefonturl.ttf"
                }
                list.sortedWith(FontComparator(2))
            }
            1 -> {
                val list = (value as List<FontItem>).filter { item ->
                    item.downloadedInDB
                }
                list
            }
            2 -> {
                // This mode forwards a comparator, not a list, and reads the value as a
                // FontSortType ordinal. For example, the NEW ordinal yields FontComparator(4). Any
                // other number, including one outside the enum, falls through to ordering by
                // FontSortKeys.primary and then by secondary for ties.
                val status = (value as Number).toInt()
                when(status == FontSortType.POPULAR.ordinal) {
                    true -> FontComparator(3)
                    else -> {
                        when(status == FontSortType.NEW.ordinal) {
                            true -> FontComparator(4)
                            else -> compareBy<FontItem>(FontSortKeys.primary, FontSortKeys.secondary)
                        }
                    }
                }
            }
            3 -> {
                (value as List<FontItem>).sortedWith(FontComparator(1))
            }
            // maxByOrNull yields null for an empty list, and that null is forwarded rather than
            // dropped. When items tie, the first one with the greatest updatedAt wins.
            4 -> {
                (value as List<FontItem>).maxByOrNull { f -> f.updatedAt }
            }
            5 -> {
                (value as List<FontItem>).sortedWith(FontComparator(0))
            }
            6 -> {
                (value as List<FontItem>).maxByOrNull { f -> f.updatedAt }
            }
            // Maps row by row, so the output keeps the input's size and order.
            7 -> {
                (value as List<DbProjectWithoutStage>).map { model ->
                       ProjectRef(
                        time = model.modifyTimeStamp,
                        id = model.id,
                        name = model.name,
                        thumb = model.thumbPath
                    )
                }
            }
            // A null project short-circuits the safe call, and null is forwarded.
            8 -> {
                (value as DbProject?)?.let { project ->
                    ProjectDetail(
                        id = project.id,
                        name = project.name,
                        stageCollage = project.stageCollage,
                        stageElements = project.stageElements,
                        audioConfig = project.audioConfig,
                        projConfig = project.projConfig,
                        thumb = project.thumbPath,
                        time = project.modifyTimeStamp
                    )
                }
            }
            9 -> {
                // Drops PendingState values and forwards every other value unchanged.
                if (value is PendingState) return
                value
            }
            10 -> {
                // Forwards true only when the value equals the ReadyState object, and false for
                // anything else.
                value == ReadyState
            }
            11 -> {
                val notification = value as INotification
                // A marker exists only when additionalData has a "type" entry equal to "discount".
                // Any exception, including a failed cast to Notification, is printed and treated
                // as no marker, so the notification is dropped.
                val marker = try {
                    val customContent = (notification as Notification).additionalData

                    if (customContent != null && customContent.has("type") && customContent.getString("type") == "discount") {
                        DiscountMarker
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                marker ?: return
            }
            12 -> {
                // A null paywall ends emit without forwarding, and a non-null one passes through
                // unchanged. The next two modes behave the same.
                value as CaltaliaPaywall? ?: return
            }
            13 -> {
                value as CaltaliaPaywall? ?: return
            }
            14 -> {
                value as CaltaliaPaywall? ?: return
            }
            15 -> {
                val list = (value as List<FontWithFile>).map { f ->
                    val fileUrl = f.font.fileUrl
                    val font = f.cachedFont
                    val hasCache = font != null
                    val download = font?.downloaded ?: false
                    // The DB flag depends only on whether a starred entry exists, independent of
                    // the cache status.
                    val downloadedInDB = f.starredFont != null

                    // No cached font gives DefaultFontStatus. A cached font that is downloaded
                    // gives LocalFontStatus(0). A cached font that is not downloaded gives
                    // UnknownFontStatus.
                    val downloadedStatus = if (hasCache) {
                        if (download) LocalFontStatus(0) else UnknownFontStatus
                    } else {
                        DefaultFontStatus
                    }

                    FontItem(
                        id = f.font.id,
                        title = f.font.title,
                        thumb = f.font.imageUrl,
                        fileUrl = fileUrl,
                        story = f.font.backgroundUrl,
                        tFull = f.font.miniImageUrl,
                        tSEdit = f.font.storyImageUrl,
                        sBack = f.font.storyBackgroundImageUrl,
                        sOrder = f.font.position,
                        downloadedStatus = downloadedStatus,
                        fontType = f.font.fontType,
                        isLocal = f.font.premium,
                        downloadedInDB = downloadedInDB,
                        isDownloaded = f.font.hasColors,
                        createdAt = f.font.createdAt,
                        updatedAt = f.font.updatedAt
                    )
                }
                list
            }
            16 -> {
                // Unwraps a DataStore state: Data yields its stored value, and ReadException
                // rethrows its exception into the collector. The remaining two states are treated
                // as impossible at this point and throw.
                when (val result = value as androidx.datastore.core.State<*>) {
                    is ReadException<*> -> throw result.readException
                    is Data<*> -> result.value
                    is UnInitialized, is Final<*> -> {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                }
            }
            17 -> {
                // Emits every value of the inner flow in order and suspends until that flow
                // completes. The return skips the final emit, so the flow object itself is never
                // forwarded.
                downstream.emitAll(value as Flow<Any?>)
                return
            }
            18 -> {
                // Drops null and forwards any other value unchanged.
                value?.let { item -> item } ?: return
            }
            19 -> {
                (value as List<StickerItem>).maxByOrNull { it.createdAt }
            }
            20 -> {
                (value as List<StickerItem>).filter { it.isFavourite }
            }
            21 -> {
                val string = value as String
                // A blank string, empty or whitespace only, yields an empty map without parsing.
                // Malformed JSON is caught and also yields an empty map.
                if (string.isBlank()) {
                    emptyMap<String, String>()
                } else {
                    try {
                        val mapType = object : TypeToken<Map<String, String>>() {}.type
                        Gson().fromJson<Map<String, String>>(string, mapType)
                    } catch (e: Exception){ emptyMap<String, String>() }
                }

            }
            // A missing category key defaults to "All".
            22 -> {
                (value as Preferences)[PreferenceKeys.CATEGORY] ?: "All"
            }
            // A missing index defaults to 0.
            23 -> {
                (value as Preferences)[PreferenceKeys.SELECTED_INDEX] ?: 0
            }
            // Only the keys are kept; the map's values are ignored.
            24 -> {
                (value as HashMap<*, *>).keys.toList()
                    .sortedWith(SortComparator(0))
            }
            25 -> {
                ((value as Number).toInt()).let {
                    // An index outside the enum, such as -1 or the entry count, yields null and
                    // therefore falls back to GALLERY.
                    MediaSource.entries.getOrNull(it)
                } ?: MediaSource.GALLERY
            }
            26 -> {
                (value as Preferences)[MediaPreferenceKeys.SOURCE_INDEX] ?: 0
            }
            // isFavourite is true whenever the sticker has a related category.
            27 -> {
                (value as List<StickerWithRelation>).map { sticker ->
                    StickerItem(
                        sticker.sticker.id,
                        sticker.sticker.title,
                        sticker.sticker.imageUrl,
                        sticker.sticker.thumbnailImageUrl,
                        paid = sticker.sticker.paid,
                        position = sticker.sticker.position,
                        previewUrl = sticker.sticker.previewUrl,
                        backgroundUrl = sticker.sticker.backgroundUrl,
                        isFavourite = sticker.category != null,
                        updatedAt = sticker.sticker.updatedAt,
                        createdAt = sticker.sticker.createdAt

                    )
                }
            }
            // Converts each entity independently, preserving list order.
            28 -> {
                (value as List<StickerCategoryEntity>).map { entity ->
                    entity.toStickerCategory()
                }
            }
            else -> {
               (value as List<*>).first()
            }
        }

        // This is the only forwarding point; modes that returned earlier never reach it.
        downstream.emit(mapped)
    }
}

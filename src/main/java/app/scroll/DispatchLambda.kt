/*
 * Packs many small one-argument callbacks into a single class. The captured object and a numeric
 * kind are fixed at construction. invoke casts captured and the argument p to the types that kind
 * expects, then acts on them. The branches cover drawing a gradient and a selection outline,
 * updates to view-model state, coroutine launches for project, gallery and search work, serial
 * descriptor building, list keys and labels, fragment results with navigation, and a boolean
 * config lookup. Any kind without its own branch falls into that config lookup. Each branch
 * returns either Unit or a computed value.
 */
package app.scroll

import android.app.Application
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.util.Log
import androidx.lifecycle.i0_2
import app.builtins.ElementTable
import app.builtins.PrimitiveSerializers
import app.collection.LongSparseArray2
import app.collection.SongRecord
import app.compose.state.ComposeState
import app.concurrency.StickerScreenUtils
import app.coroutine.CoroutineLauncher
import app.descriptors.BuiltDescriptor
import app.descriptors.DescriptorKind
import app.descriptors.SerialDescriptor
import app.descriptors.SerialDescriptorBuilder
import app.editor.CallbackAdapter
import app.flow.unsplashSearch
import app.functions.OneArgFunction
import app.functions.TwoArgFunction
import app.gallery.ensureAllFolder
import app.gallery.MediaType
import app.lists.LazyRowScope
import app.media.cache.DownloadState
import app.media.download.DefaultMediaItem
import app.media.download.ItemsList
import app.media.download.MediaItem
import app.media2.MediaDataList
import app.media2.MediaItemContent
import app.media2.MediaItemKey
import app.model.ColorPalette
import app.music.data.MusicDao
import app.navigation.NavController
import app.paging.PagingViewModel
import app.pagingdata.ItemSnapshotList
import app.permissions.Disposer
import app.cynodex.CreateProjectFromUris
import app.cynodex.deleteProject
import app.projects.ProjectRef
import kotlin.jvm.internal.Ref
import app.remoteconfig.RemoteConfigClient
import app.remoteconfig.values.ConfigValues
import app.serializers.ContextualTypeSerializer
import app.serializers.PolymorphicTypeSerializer
import app.songs.SongItem
import app.stage.SelectionHandle
import app.stage.StageElement
import app.stage.StageView2
import androidx.compose.ui.text.input.TextFieldValue
import app.sticker.query.StickerDatabase
import app.support2.NavigationHelpers
import app.support2.ServiceHolder
import app.template.ui.TemplateItemUiData
import app.track.ui.PlayStateCallback
import app.ui.brush.LinearBrush
import app.ui.compose.LambdaDispatcher
import app.ui.draw.DrawScope
import app.ui.geometry.DensityFactor
import app.ui.geometry.DensityFloat
import app.ui.lambdas.ComposableLambda
import app.ui.offsets.IntOffsets
import app.ui.points.CursorUtil
import app.ui.util3.OffsetValue
import com.caltalia.sdk.Caltalia
import com.caltalia.sdk.domain.CaltaliaPaywall
import com.bumptech.glide.e_2
import com.garlero.chooselogo.fragments.LogoChooseFragment
import com.garlero.gallerycompose.GalleryVM
import com.garlero.images.unsplash.UnsplashVm
import com.garlero.music.ui.TrackListVM
import com.garlero.sidebyside.R
import com.garlero.sidebyside.ui.projectlist.ProjectsFragment
import com.garlero.sidebyside.ui.projectlist.ProjectsVM
import com.ixnerex.commonandroid.FetchImagesViewModel
import app.sharelogo.ui.EditViewModel
import app.builtins.descriptorAt
import app.builtins.names
import app.descriptors.addElement
import app.descriptors.annotations
import app.descriptors.elementDescriptors
import app.descriptors.elementNames
import app.descriptors.serialName
import app.lists.items
import app.remoteconfig.configValues
import app.remoteconfig.values.defaults
import app.remoteconfig.values.overrides
import app.remoteconfig.values.put
import app.remoteconfig.values.rawValue
import app.serializers.annotations
import app.serializers.descriptor
import app.serializers.fallbackSerializer
import app.serializers.simpleName
import app.ui.draw.center
import app.ui.draw.drawRect
import app.ui.draw.size
import app.ui.util4.navigate
import java.util.UUID
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin
import java.io.File

/**
 * captured is the single object that every branch works on, and kind selects the branch. A cast
 * throws ClassCastException if captured or p is not the type the chosen branch expects.
 */
class DispatchLambda(val captured: Any?, val kind: Int) :
    OneArgFunction<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                // Packs 0 with the scroller's current integer offset, which is read fresh on each
                // call.
                val connection = captured as FlingOffsetScroller
                return OffsetValue(IntOffsets.pack(0, connection.offsetState.intValue))
            }
            1 -> {
                // Linear gradient at 100 degrees through the center, stretched to the edges of the area
                val scope: DrawScope = p as DrawScope
                // captured is the color list, passed to the brush as is with no explicit stops.
                val colors = captured as List<Any?>
                val size: Long = scope.size()
                val width: Float = DensityFloat.width(size)
                val height: Float = DensityFloat.height(size)
                // This is the diagonal angle of the area. It is 0 when height is 0, and PI/2 when
                // width is 0 with positive height. In both cases nothing is drawn.
                val angleRadLinear: Float = atan2(height.toDouble(), width.toDouble()).toFloat()
                if (angleRadLinear != 0.0f && angleRadLinear != (PI / 2).toFloat()) {
                    val angleDeg = 100.0f
                    // The fixed 100 degrees is normalized into 0..360 and converted to radians,
                    // giving about 1.745.
                    val positiveAngleDeg =
                        ((angleDeg % 360.0f).let { if (((it < 0.0f))) it + 360.0f else it }).toDouble()
                            .times(PI).div(
                                180.0f
                            ).toFloat()
                    // Compares the angle with the diagonal to pick which pair of edges the
                    // gradient line crosses, and takes the length to them from there. For a
                    // 200x100 area the diagonal is 0.464 rad, so 1.745 falls in the third range
                    // and distance = 100 / sin(1.745) ≈ 101.5.
                    val distance: Float = if (positiveAngleDeg >= 0.0f && angleRadLinear >= positiveAngleDeg) {
                        width / cos(positiveAngleDeg).toFloat()
                    } else if (2 * PI - angleRadLinear <= positiveAngleDeg && positiveAngleDeg <= 2 * PI) {
                        width / cos(positiveAngleDeg).toFloat()
                    } else if (angleRadLinear <= positiveAngleDeg && positiveAngleDeg <= (PI - angleRadLinear).toFloat()) {
                        height / sin(positiveAngleDeg).toFloat()
                    } else if (PI - angleRadLinear <= positiveAngleDeg && positiveAngleDeg <= PI + angleRadLinear) {
                        width / -cos(positiveAngleDeg).toFloat()
                    } else if (PI + angleRadLinear <= positiveAngleDeg && positiveAngleDeg <= 2 * PI - angleRadLinear) {
                        height / -sin(positiveAngleDeg).toFloat()
                    } else {
                        hypot(width.toDouble(), height.toDouble()).toFloat()
                    }
                    // This is half the gradient vector. For the 200x100 example, halfW ≈ -8.8 and
                    // halfH ≈ 50, so start ≈ (108.8, 0) and end ≈ (91.2, 100), running from the
                    // top edge to the bottom edge.
                    val halfW: Float = cos(positiveAngleDeg).toFloat() * distance / 2f
                    val halfH: Float = sin(positiveAngleDeg).toFloat() * distance / 2f
                    val start: Long = CursorUtil.offsetOf(DensityFactor.x(scope.center()) - halfW, DensityFactor.y(scope.center()) - halfH)
                    val end: Long =
                        CursorUtil.offsetOf(DensityFactor.x(scope.center()) + halfW, DensityFactor.y(scope.center()) + halfH)
                    val shader: LinearBrush = LinearBrush(
                        colors,
                        null,
                        start,
                        end,
                        0
                    )
                    // Fills the whole area, from offset 0 at full size, with the gradient brush.
                    DrawScope.drawRect(scope, shader, 0L, scope.size(), 0.0F, null, 122)
                }
                return Unit
            }
            2 -> {
                val canvas = p as Canvas
                val handle = captured as SelectionHandle
                // The shape's bounds are written into the reused handle.bounds rect. With no
                // shape, bounds keep whatever they last held.
                val tempPath = handle.shape
                if (tempPath != null) {
                    tempPath.getBounds(handle.bounds)
                }
                // Padding and stroke width are divided by the shape's scale so they stay constant
                // on screen. For example, scale 2 gives padding 10 and stroke width 2.
                val scale = tempPath?.scale ?: 1f
                // Alpha rises from 204 at handle.scale 0 to 255 at 1. For example, 0.5 gives 0.9 *
                // 255 = 229.
                val alpha = ((0.8f + handle.scale * 0.2f) * 255).toInt()
                handle.strokePaint.setAlpha(alpha)
                val k = 20f / scale
                StickerScreenUtils.inflateRect(handle.bounds, k)
                handle.strokePaint.strokeWidth = 4F / scale
                // While handle.scale is below 1, the outline is dashed, with on and off lengths
                // split by that scale. Width 100, height 60 and scale 0.5 give 80 on and 80 off.
                // At 1 or above, the path effect is cleared and the outline is solid.
                if (handle.scale < 1f) {
                    val len = handle.bounds.width() + handle.bounds.height()
                    handle.strokePaint.pathEffect = DashPathEffect(
                        floatArrayOf(len * handle.scale, len * (1 - handle.scale)),
                        0f
                    )
                } else {
                    handle.strokePaint.pathEffect = null
                }
                // The corner radius equals the stroke width.
                canvas.drawRoundRect(
                    handle.bounds,
                    handle.strokePaint.strokeWidth,
                    handle.strokePaint.strokeWidth,
                    handle.strokePaint
                )

                if (handle.endIcon != null) {
                    // innerBounds becomes a zero-size rect at the bottom-right corner, grown
                    // around it by 32, and the end icon is drawn there. The start icon uses the
                    // top-right corner the same way. Both icons reuse one rect, so each one sets
                    // it just before drawing.
                    handle.innerBounds.set(
                        handle.bounds.right,
                        handle.bounds.bottom,
                        handle.bounds.right,
                        handle.bounds.bottom
                    )
                    StickerScreenUtils.inflateRect(handle.innerBounds, 32f)
                    handle.drawHandle(handle.endIcon!!, canvas, handle.innerBounds, alpha, scale)
                }
                if (handle.startIcon != null) {
                    handle.innerBounds.set(
                        handle.bounds.right,
                        handle.bounds.top,
                        handle.bounds.right,
                        handle.bounds.top
                    )
                    StickerScreenUtils.inflateRect(handle.innerBounds, 32f)
                    handle.drawHandle(handle.startIcon!!, canvas, handle.innerBounds, alpha, scale)
                }
                return Unit
            }
            3 -> {
                val t = p as StageElement?
                val sv = captured as StageView2
                // Logs the new target, then calls targetListener with it and targetChaged with no
                // argument, in that order. Whichever of the two is null is skipped.
                Log.d(sv.logTag, "Set target: t = $t $sv")
                if (sv.targetListener != null) sv.targetListener!!.invoke(t)
                if (sv.targetChaged != null) sv.targetChaged!!.invoke()
                return Unit
            }
            4 -> {
                val cb = p as OneArgFunction<Any?, Unit>
                val sh = captured as ServiceHolder
                // Opens the media chooser for images, with the incoming callback wrapped in
                // CallbackAdapter so it receives the result.
                ServiceHolder.showMediaChooser(
                    sh, 0, false, MediaType.IMAGE, false, false, false,
                    CallbackAdapter(0, cb), 1015
                )
                return Unit
            }
            5 -> {
                val selectItem = p as MediaItem
                val fragment = captured as ProjectsFragment
                // Acts only on a list selection of exactly two items. The first and last items'
                // uris are both needed, and if either is null nothing happens.
                if (selectItem is ItemsList && selectItem.items.size == 2) {
                    // These refs start empty. They are handed to CreateProjectFromUris together
                    // with a fresh random UUID string used as projectDir.
                    val sourceWidth = Ref.ObjectRef<File>()
                    val sourceHeight = Ref.ObjectRef<File>()
                    val items = selectItem.items
                    val selectionStartUri = (items.first() as MediaItem).getUri()
                    val thumbnailUri = (items.last() as MediaItem).getUri()
                    val projectDir = UUID.randomUUID().toString()
                    if (selectionStartUri != null && thumbnailUri != null) {
                        // The fragment's view lifecycle owner must exist. When the view is absent,
                        // this throws IllegalStateException instead of launching.
                        val viewLifecycleOwner = fragment.viewLifecycleOwnerLiveData.value
                        if (viewLifecycleOwner != null) {
                            CoroutineLauncher.launch(
                                i0_2.j(viewLifecycleOwner),
                                null,
                                null,
                                SuspendBlock(CreateProjectFromUris(
                                    sourceWidth,
                                    sourceHeight,
                                    selectionStartUri,
                                    thumbnailUri,
                                    fragment,
                                    projectDir,
                                )),
                                3
                            )
                        } else {
                            throw IllegalStateException(
                                "Can't access the Fragment View's LifecycleOwner for " +
                                        fragment + " when getView() is null i.e., before onCreateView() or after onDestroyView()"
                            )
                        }
                    }
                }
                return Unit
            }
            6 -> {
                val sref = p as ProjectRef
                val vm = captured as ProjectsVM
                // Launches a coroutine that deletes the project with sref.id. This branch returns
                // without waiting for the delete.
                CoroutineLauncher.launch(
                    i0_2.l(vm), null, null,
                    SuspendBlock { vm.deleteProject(sref.id) }, 3
                )
                return Unit
            }
            7 -> {
                val paywall = captured as CaltaliaPaywall
                // Reports the paywall as shown at once and returns a Disposer built from the same
                // paywall.
                Caltalia.paywallShown(paywall)
                return Disposer(paywall, 8)
            }
            8 -> {
                val key = p as String
                // Launches ensureAllFolder for the gallery view model with the given key, without
                // waiting for it.
                CoroutineLauncher.launch(
                    i0_2.l(captured as GalleryVM),
                    null, null, SuspendBlock { ensureAllFolder(captured, key) }, 3
                )
                return Unit
            }
            9 -> {
                // Copies the annotations from the fallback serializer's descriptor onto the
                // builder. When there is no fallback, or the lookup yields null, an empty list is
                // used instead.
                val fallback = (captured as ContextualTypeSerializer).fallbackSerializer as PolymorphicTypeSerializer?
                (p as SerialDescriptorBuilder).annotations =
                    fallback?.descriptor()?.annotations() ?: emptyList()
                return Unit
            }
            10 -> {
                val builder: SerialDescriptorBuilder = p as SerialDescriptorBuilder
                val serializer = captured as PolymorphicTypeSerializer
                // Builds two elements: a string element named type, and an element named value
                // whose descriptor name wraps the base class's simple name. For example, a base
                // class Shape gives kotlinx.serialization.Polymorphic<Shape>. The serializer's own
                // annotations are then set on the builder.
                addElement(
                    builder,
                    "type",
                    PrimitiveSerializers.STRING
                )
                addElement(
                    builder,
                    "value", e_2.m(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName() + ">",
                        DescriptorKind.VALUE,
                        arrayOf<SerialDescriptor>(),
                        LambdaDispatcher(26)
                    )
                )
                builder.annotations = serializer.annotations
                return Unit
            }
            11 -> {
                val lazyRow: LazyRowScope = p as LazyRowScope
                val mediaList = captured as MediaDataList
                val items = mediaList.items
                val itemCount: Int = items.size
                // Adds one row item per media entry. Keys come from MediaItemKey and content from
                // MediaItemContent, both reading the same items list.
                lazyRow.items(
                    itemCount,
                    null,
                    MediaItemKey(items, 0),
                    ComposableLambda(
                        -632812321,
                        MediaItemContent(items, mediaList, 0),
                        true
                    )
                )
                return Unit
            }
            12 -> {
                val i: Int = (p as Int)
                val descriptor = captured as BuiltDescriptor
                // Labels element i with its name and its descriptor's serial name, for example
                // "id: kotlin.Int".
                return descriptor.elementNames[i] + ": " + descriptor.elementDescriptors[i].serialName()
            }
            13 -> {
                val i = p as Int
                val table = captured as ElementTable
                // Same label format as kind 12, read from an ElementTable instead of a built
                // descriptor.
                return table.names[i] + ": " + table.descriptorAt(i).serialName()
            }
            14 -> {
                val array = p as LongSparseArray2
                (captured as StickerDatabase).loadRelations(array)
                return Unit
            }
            15 -> {
                val value = p as Float
                (captured as EditViewModel).progress.set(value)
                return Unit
            }
            16 -> {
                // Return the chosen logo path to the caller and leave the screen
                val logoFileUri = p as Uri
                val fragment = captured as LogoChooseFragment
                val path = logoFileUri.path
                // A null uri path is sent as an empty string under logo_file_path.
                val bundle = Bundle().also { it.putString("logo_file_path", path ?: "") }
                val fragmentManager = fragment.parentFragmentManager
                // The result is posted under key get_logo before navigating up, so it is already
                // set when this screen is left.
                fragmentManager.setFragmentResult("get_logo", bundle)
                // Logs only when verbose logging is enabled for the FragmentManager tag, since 2
                // is Log.VERBOSE.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Setting fragment result with key get_logo and result $bundle")
                }
                NavigationHelpers.findNavController(fragment).navigateUp()
                return Unit
            }
            17 -> {
                val result = p as TextFieldValue
                (captured as PagingViewModel).uiState.value = result
                return Unit
            }
            18 -> {
                val i = p as Int
                val item = ((captured as ComposeState<*>).itemSnapshotList as ItemSnapshotList)
                    .get(i)
                // The key for item i is i * 34 plus the item's hash code, or just i * 34 when the
                // item is null. For example, index 3 with a null item gives 102.
                return i * 34 + (item?.hashCode() ?: 0)
            }
            19 -> {
                val query = p as String
                // Starts unsplashSearch for the query on the view model and returns without
                // waiting for it.
                CoroutineLauncher.launch(
                    i0_2.l(captured as UnsplashVm), null, null,
                    SuspendBlock(unsplashSearch(query, captured)), 3
                )
                return Unit
            }
            20 -> {
                val it = p as TemplateItemUiData
                // Navigates to the sticker selection route with the template id appended; for
                // example, id 7 gives select_sticker.stickers/7.
                NavController.navigate(captured as NavController, "select_sticker.stickers/" + it.id, null, 6)
                return Unit
            }
            21 -> {
                val colorItem = p as ColorPalette
                (captured as TwoArgFunction<Any?, Any?, Any?>).invoke(
                    "color_" + colorItem.group + "_" + colorItem.index,
                    DefaultMediaItem()
                )
                return Unit
            }
            22 -> {
                (captured as DownloadState).failed = true
                return Unit
            }
            23 -> {
                val it = p as SongRecord
                (captured as MusicDao).insert(it)
                return Unit
            }
            24 -> {
                val tagMap = p as HashMap<String, *>?
                val result: MutableList<String> = ArrayList<String>()
                // A null map gives an empty list. Otherwise the result is the camera key first, if
                // one exists, then the localized all label, then the remaining keys. The all label
                // is added even when the map lacks it.
                if (tagMap != null && tagMap.keys != null) {
                    val hashSet: HashSet<String> = HashSet<String>()
                    hashSet.addAll(tagMap.keys)
                    val stringAll = (captured as FetchImagesViewModel).getApplication<Application>().getString(R.string.all)
                    hashSet.remove(stringAll)
                    var cam: String? = null
                    // Takes the first key equal to camera ignoring case. If several keys match,
                    // which one is picked depends on HashSet iteration order.
                    for (s in hashSet) {
                        if (s.equals("camera", ignoreCase = true)) {
                            cam = s
                            break
                        }
                    }
                    if (cam != null) {
                        result.add(cam)
                        hashSet.remove(cam)
                    }
                    result.add(stringAll)
                    // The remaining keys are sorted in natural String order, which is
                    // case-sensitive. For example, keys {Screenshots, all, Camera, Download}, with
                    // all as the label, give [Camera, all, Download, Screenshots].
                    result.addAll(hashSet.toList().sorted())
                }
                return result
            }
            25 -> {
                val it = p as TextFieldValue
                (captured as TrackListVM).query.value = it
                return Unit
            }
            26 -> {
                val song = p as SongItem
                (captured as PlayStateCallback).invoke(song)
                return Unit
            }
            27 -> {
                val song = p as SongItem
                (captured as PlayStateCallback).invoke(song)
                return Unit
            }
            else -> {
                // Boolean config value: overrides first, then defaults
                val client = p as RemoteConfigClient
                // Here p is the config client and captured is the key. Overrides are checked
                // before defaults.
                val key = captured as String
                val values = client.configValues
                val overrides = values.overrides
                val overrideValue: String? = ConfigValues.lookup(overrides, key)
                val falsePattern = ConfigValues.FALSE_PATTERN
                val truePattern = ConfigValues.TRUE_PATTERN
                // An override matching the true or false pattern decides the result and is stored
                // through values.put before returning. An override matching neither pattern falls
                // through to the defaults.
                if (overrideValue != null) {
                    if (truePattern.matcher(overrideValue).matches()) {
                        values.put(key, overrides.rawValue())
                        return true
                    }
                    if (falsePattern.matcher(overrideValue).matches()) {
                        values.put(key, overrides.rawValue())
                        return false
                    }
                }
                val defaultValue: String? = ConfigValues.lookup(values.defaults, key)
                // A default matching the true pattern gives true. Any other default gives false,
                // and a type error is reported first unless it matches the false pattern.
                if (defaultValue != null) {
                    if (truePattern.matcher(defaultValue).matches()) {
                        return true
                    }
                    if (!falsePattern.matcher(defaultValue).matches()) {
                        ConfigValues.reportTypeError(key, "Boolean")
                    }
                    return false
                }
                // With no deciding override and no default, the key is reported as not a Boolean
                // and false is returned.
                ConfigValues.reportTypeError(key, "Boolean")
                return false
            }
        }
    }
}

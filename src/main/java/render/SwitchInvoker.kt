/*
 * Packs many small callbacks and computations into one NoArgAction, chosen by the kind fixed at
 * construction. Each branch casts target to the type it expects, so a mismatched kind and target
 * pair fails with a ClassCastException. Callback-style branches return Unit, kind 17 returns null,
 * and the rest return a computed value such as a label, a count, an Offset, a descriptor, a flow
 * invoker or a DecodeResult. The longest branch decodes an image in three passes over one buffered
 * source: a bounds-only pass, an EXIF read and the full decode. It then redraws the result rotated
 * or mirrored when needed.
 */
package render

import androidx.activity.ComponentActivity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.opengl.GLES20
import android.util.Log
import buffering.FlowBuffer
import collage.BasicRectCollageNode
import collectors.FlowInvoker
import com.bumptech.glide.e_2
import com.garlero.music.ui.player.MusicPlayerVM
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import cursor.CursorUtil
import decode.CapturingSource
import decode.DecodeRequest
import coil.decode.DecodeResult
import coil.decode.ResourceMetadata
import coil.decode.ExifOrientationPolicy
import decode.ExifSupport
import decode.Orientation
import decode.PaintHolder
import descriptors.DescriptorKinds
import descriptors.SerialDescriptorBuilder
import descriptors.SerialDescriptorHolder
import app.scroll.DispatchLambda
import app.editor.ui.EditorActionLambda2
import exif.ExifReader
import flows.ChannelFlows
import functions.NoArgAction
import app.gallery.ItemCallback
import app.render.DataHolder
import androidx.fragment.app.Fragment
import io.SourceInputStream
import lang.DecodeFailureError
import ui.layout.SizedElement
import loader.ImageLoaderCore
import app.editor2.MediaRenderViewModel
import app.ui.buy.NavigationAction
import app.permissions.PermissionRequester
import app.photopicker.MediaItemWrapper
import app.photopicker.SelectedPhotoList
import app.projects.ProjectsDestination
import request.CoordinatorHost
import app.concurrency.StickerScreenUtils
import app.valrorix.SelectModeAction
import serialsupport.SerialHelpers
import app.ui.compose.GradientSettings
import coil.size.Size
import sizing.SampleSizeCalculator
import app.stage.StageElement
import app.stage.StageView
import app.stage.StageView2
import app.stagelabel.StagePathLabel
import app.sticker.ui.ClickHandler
import streams.ExifStreamAdapter
import app.support.BuildHelpers
import surface.Encoder
import textedit.ui.TemplateApplyAction
import textedit.ui.TextStyleTemplate
import text.TextValue
import util.UiHelpers
import app.watermark.WatermarkIconView
import geometry.invoke
import geometry.packedValue
import com.bumptech.glide.s
import androidx.compose.ui.geometry.Offset
import kotlinx.serialization.PolymorphicSerializer

/**
 * Runs the captured callback or computation selected by [kind] against [target].
 */
class SwitchInvoker(val target: Any, val kind: Int) : NoArgAction {
    /**
     * Any kind without its own branch, including negative values, falls through to the
     * SelectModeAction branch at the end.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Binds the encoder's default framebuffer first, so the blend state set next applies
            // while drawing to it.
            val encoder = target as Encoder
            encoder.bindDefaultFramebuffer()
            GLES20.glBlendFunc(1, 771)
            GLES20.glEnable(3042)
            Unit
        }
        1 -> {
            val onBack = target as NavigationAction
            onBack.invoke()
            Unit
        }
        2 -> {
            val element = target as StageElement
            // The path is reset before the rounded rectangle is added, so repeated calls replace
            // the clip instead of stacking contours.
            element.clipPath.reset()
            val path = element.clipPath
            val bounds = element.bounds
            val radius = element.cornerRadius
            path.addRoundRect(bounds, radius, radius, Path.Direction.CCW)
            Unit
        }
        3 -> {
            val stageView = target as StageView
            stageView.onInvalidate?.invoke()
            Unit
        }
        4 -> {
            val view = target as StageView2
            view.postInvalidateOnAnimation()
            Unit
        }
        5 -> {
            // Delegates to another SwitchInvoker, so one action can forward to a second one with
            // its own kind and target.
            val onBack = target as SwitchInvoker
            onBack.invoke()
            Unit
        }
        6 -> {
            val node = target as BasicRectCollageNode
            // Refits the node's drawer into the node's current bounds.
            node.drawer.fitInto(node.bounds)
            Unit
        }
        7 -> {
            val vm = target as MusicPlayerVM
            // The toggle reads the player's real state, not the last requested one, so repeated
            // taps cannot drift out of sync.
            vm.setPlaying(!vm.player.isPlaying)
            Unit
        }
        8 -> {
            val onSongRemoved = target as EditorActionLambda2
            onSongRemoved.invoke()
            Unit
        }
        9 -> {
            val iconView = target as WatermarkIconView
            // Returns the view's label (the row's second child) instead of Unit.
            iconView.stageLabel
        }
        10 -> {
            val onClick = target as ClickHandler
            onClick.invoke()
            Unit
        }
        11 -> {
            val host = target as Fragment
            // The controller is looked up from the fragment, then passed with a fresh
            // ProjectsDestination to c_2.M.
            val controller = CursorUtil.controllerOf(host)
            val destination = ProjectsDestination()
            android.support.v4.media.session.c_2.M(controller, destination)
            Unit
        }
        12 -> {
            val label = target as StagePathLabel
            val bitmap = label.shaderBitmap
            val paint = label.fillPaint
            // bufRect holds the label's bounds, which both the fill and the stroke gradients below
            // use.
            val bufRect = RectF().also { label.getBounds(it) }
            run block@{
                // The bitmap path runs only when the shader bitmap exists and has a nonzero width
                // and height; otherwise control drops to the gradient-or-none fill.
                if (bitmap != null && bitmap.width > 0) {
                    val current = label.shaderBitmap!!
                    if (current.height > 0) {
                        val sized = label.shaderBitmap!!
                        val bitmapWidth = sized.width.toFloat()
                        val measured = label.shaderBitmap!!
                        val bitmapHeight = measured.height.toFloat()
                        val bitmapRect = RectF(0.0F, 0.0F, bitmapWidth, bitmapHeight)
                        val contentRect = RectF()
                        label.getBounds(contentRect)
                        val cropRect = RectF()
                        cropRect.set(contentRect)
                        val matrix = Matrix()
                        // cropRect starts as the content bounds. After fitRect, its integer edges
                        // pick the region of the bitmap to copy.
                        StickerScreenUtils.fitRect(cropRect, bitmapRect, matrix)
                        val sourceBitmap = label.shaderBitmap!!
                        val cropLeft = cropRect.left.toInt()
                        val cropTop = cropRect.top.toInt()
                        val cropWidth = cropRect.width().toInt()
                        val cropHeight = cropRect.height().toInt()
                        matrix.reset()
                        // The matrix is reset and reused to scale the cropped region to the
                        // content size. For example, content 200x100 with a 400x200 crop gives a
                        // scale of 0.5 by 0.5.
                        matrix.setScale(contentRect.width() / cropRect.width(), contentRect.height() / cropRect.height())
                        val scaled = Bitmap.createBitmap(sourceBitmap, cropLeft, cropTop, cropWidth, cropHeight, matrix, false)
                        val width = scaled.width
                        val height = scaled.height
                        val sizeReceiver = label.tempPoint
                        val message = StringBuilder(BuildHelpers.joinTwoNumbersWithSuffix(width, height, "drawSimple: scaled: ", "x", " sizeReceiver: "))
                            .append(sizeReceiver).append(" bufRect: ").append(bufRect).toString()
                        Log.d(label.LOG_TAG, message)
                        val mode = Shader.TileMode.MIRROR
                        // MIRROR tiling on both axes reflects the scaled bitmap wherever the
                        // shader area goes past its edges.
                        paint.shader = BitmapShader(scaled, mode, mode)
                        return@block
                    }
                }
                // Without a usable bitmap, a second fill color makes a vertical gradient. Both end
                // points share the left x, running from top to bottom. With no second color, the
                // shader is cleared so the paint's plain color shows.
                if (label.fillStyle.toColor != null) {
                    val left = bufRect.left
                    val top = bufRect.top
                    val bottom = bufRect.bottom
                    val fillColors = label.fillStyle
                    val startColor = fillColors.color
                    val endColor = fillColors.toColor!!
                    val mode = Shader.TileMode.CLAMP
                    paint.shader = LinearGradient(left, top, left, bottom, startColor, endColor, mode)
                } else {
                    paint.shader = null
                }
            }
            // The stroke gradient is decided separately from the fill: it runs from the stroke
            // paint's own color to strokeStyle.toColor, or the shader is removed when no end color
            // is set.
            val strokeEnd = label.strokeStyle.toColor
            val strokePaint = label.strokePaint
            if (strokeEnd != null) {
                val left = bufRect.left
                val top = bufRect.top
                val bottom = bufRect.bottom
                val color = strokePaint.color
                val endColor = label.strokeStyle.toColor!!
                val mode = Shader.TileMode.CLAMP
                strokePaint.shader = LinearGradient(left, top, left, bottom, color, endColor, mode)
            } else {
                strokePaint.shader = null
            }
            Unit
        }
        13 -> {
            val cameraPermission = target as PermissionRequester
            cameraPermission.launchRequest()
            Unit
        }
        // Returns the target itself, typed as ItemCallback.
        14 -> target as ItemCallback
        15 -> {
            val holder = target as PolymorphicSerializer<*>
            // Builds a descriptor named "kotlinx.serialization.Polymorphic" of the polymorphic
            // kind with no type parameters, then pairs it with the serializer's base class.
            val descriptor = e_2.m("kotlinx.serialization.Polymorphic", DescriptorKinds.polymorphic, arrayOf<kotlinx.serialization.descriptors.SerialDescriptor>(), DispatchLambda(holder, 10))
            val baseClass = holder.baseClass
            SerialDescriptorHolder(descriptor, baseClass)
        }
        16 -> {
            val builder = target as SerialDescriptorBuilder
            // The builder's own parameters are passed back in alongside it.
            SerialHelpers.compute(builder, builder.parameters)
        }
        17 -> {
            (target as ComponentActivity).reportFullyDrawn()
            null
        }
        18 -> {
            val onValueChange = target as DispatchLambda
            // Fires the change callback with a newly built TextValue.
            onValueChange.invoke(TextValue(null, 7, 0L))
            Unit
        }
        19 -> {
            val photoList = target as SelectedPhotoList
            val items = photoList.items
            var count = 0
            if (items == null || !items.isEmpty()) {
                val iterator = items!!.listIterator()
                while (iterator.hasNext()) {
                    // Counts only items whose key differs from the text "null". The pre-increment
                    // test throws if the Int count wraps negative.
                    if ((iterator.next() as MediaItemWrapper).key != "null" && ++count < 0) {
                        throw ArithmeticException("Count overflow has happened.")
                    }
                }
            }
            count
        }
        20 -> {
            val onClick = target as TemplateApplyAction
            onClick.invoke()
            Unit
        }
        21 -> {
            val template = target as TextStyleTemplate
            // The shadow's offset: its distance at its angle (d_2's polar-to-offset s).
            val packed = s(template.shadowDistance, template.shadowAngle).packedValue
            // The packed Long from the polar conversion becomes the returned Offset.
            Offset(packed)
        }
        22 -> {
            val shadowState = target as GradientSettings
            // The offset of the radius at the angle.
            val packed = s((shadowState.radius.value as Number).toFloat(), shadowState.getAngle()).packedValue
            Offset(packed)
        }
        // The coordinator's current value is returned cast to CoordinatorHost.
        23 -> (target as ImageLoaderCore).coordinator.value as CoordinatorHost
        24 -> {
            // Decodes the source, applying the EXIF orientation and the requested sampling.
            val options = BitmapFactory.Options()
            val request = target as DecodeRequest
            val source = request.source
            val rawSource = source.source()
            val capturing = CapturingSource(rawSource)
            val buffered = UiHelpers.buffer(capturing)
            // The bounds-only pass reads through a peek, leaving buffered itself for the EXIF read
            // and the full decode. It only fills outWidth, outHeight, outMimeType and outConfig.
            options.inJustDecodeBounds = true
            val peeked = buffered.peek()
            BitmapFactory.decodeStream(SourceInputStream(peeked, 1), null, options)
            // The capturing wrapper's recorded exception is checked after each pass and rethrown,
            // so a read failure stops the decode.
            val boundsError = capturing.exception
            if (boundsError != null) throw boundsError
            options.inJustDecodeBounds = false
            val defaultPaint = PaintHolder.paint
            val outMimeType = options.outMimeType
            val exifMimeTypes = ExifSupport.mimeTypes
            // RESPECT_PERFORMANCE reads EXIF only when the detected MIME type is in
            // ExifSupport.mimeTypes, IGNORE never reads it, and RESPECT_ALL always does.
            val readExif = when (request.exifPolicy) {
                ExifOrientationPolicy.RESPECT_PERFORMANCE -> outMimeType != null && ExifSupport.mimeTypes.contains(outMimeType)
                ExifOrientationPolicy.IGNORE -> false
                ExifOrientationPolicy.RESPECT_ALL -> true
                else -> throw DecodeFailureError(0)
            }
            val orientation = if (readExif) {
                val verbose = ExifReader.verbose
                val exifSource = buffered.peek()
                val exifStream = SourceInputStream(exifSource, 1)
                val adapter = ExifStreamAdapter(exifStream)
                val exif = ExifReader(adapter)
                val code = exif.orientation()
                // Orientation codes 2, 4, 5 and 7 are mirrored. For rotation, 3 and 4 give 180, 5
                // and 8 give 270, 6 and 7 give 90, and the rest give 0, so code 7 means mirrored
                // and turned 90 degrees.
                val mirrored = code == 2 || code == 7 || code == 4 || code == 5
                val degrees = when (exif.orientation()) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                Orientation(degrees, mirrored)
            } else {
                Orientation.NONE
            }
            val headerError = capturing.exception
            if (headerError != null) throw headerError
            // The first decode is requested immutable; any rotation later draws into a separate
            // new bitmap.
            options.inMutable = false
            val decodeOptions = request.options
            val colorSpace = decodeOptions.colorSpace
            if (colorSpace != null) {
                options.inPreferredColorSpace = colorSpace
            }
            options.inPremultiplied = decodeOptions.premultipliedAlpha
            val rotation = orientation.rotationDegrees
            var configValue: Bitmap.Config? = decodeOptions.config
            val isFlipped = orientation.isFlipped
            // Rotation or mirroring redraws the bitmap through a software Canvas, which cannot
            // draw a hardware bitmap. So a missing or HARDWARE config is replaced with ARGB_8888.
            if ((isFlipped || rotation > 0) && (configValue == null || configValue == Bitmap.Config.HARDWARE)) {
                configValue = Bitmap.Config.ARGB_8888
            }
            // RGB_565 has no alpha channel, so it is used only for JPEG input and only when
            // ARGB_8888 was chosen and the request allows it.
            if (decodeOptions.allowRgb565 && configValue == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                configValue = Bitmap.Config.RGB_565
            }
            val outConfig = options.outConfig
            val config = Bitmap.Config.RGBA_F16
            // A source that reports RGBA_F16 keeps that config unless HARDWARE was requested.
            options.inPreferredConfig = if (outConfig == config && configValue != Bitmap.Config.HARDWARE) config else configValue
            val sizeSource = source.metadata
            val hasDensity = sizeSource is ResourceMetadata
            val context = decodeOptions.context
            val targetSize = decodeOptions.size
            // A resource decoded at original size lets BitmapFactory scale from the resource's
            // density to the display density, without sampling.
            if (hasDensity && targetSize == Size.ORIGINAL) {
                options.inSampleSize = 1
                options.inScaled = true
                options.inDensity = (sizeSource as ResourceMetadata).density
                options.inTargetDensity = context.resources.displayMetrics.densityDpi
            } else {
                var outWidth = options.outWidth
                if (outWidth > 0) {
                    val outHeight = options.outHeight
                    if (outHeight > 0) {
                        // Both sides are taken in the orientation the image will have after
                        // rotation. srcWidth is the post-rotation width, and outWidth is reused
                        // from here on as the post-rotation height, swapped only for 90 and 270
                        // degrees.
                        val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                        if (rotation != 90 && rotation != 270) {
                            outWidth = outHeight
                        }
                        val original = Size.ORIGINAL
                        val isOriginal = targetSize == original
                        val scale = decodeOptions.scale
                        val dstWidth = if (isOriginal) srcWidth else SampleSizeCalculator.toPx(targetSize.width, scale)
                        val dstHeight = if (targetSize == original) outWidth else SampleSizeCalculator.toPx(targetSize.height, scale)
                        // Each ratio is rounded down to a power of two. A 4000x3000 source for a
                        // 1000x1000 target gives a width ratio of 4 and a height ratio of 2.
                        val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightRatio = Integer.highestOneBit(outWidth / dstHeight)
                        // The first scale constant takes the smaller ratio (2 in that example),
                        // and the second takes the larger (4). The result is clamped to at least
                        // 1.
                        var min = when (scale.ordinal + 1) {
                            1 -> Math.min(widthRatio, heightRatio)
                            2 -> Math.max(widthRatio, heightRatio)
                            else -> throw DecodeFailureError(0)
                        }
                        if (min < 1) {
                            min = 1
                        }
                        options.inSampleSize = min
                        val sampleSize = min.toDouble()
                        // The remaining scale is measured against the sampled size. With a sample
                        // size of 2, 1000/2000 = 0.5 and 1000/1500 ≈ 0.67, so the first scale
                        // constant takes 0.67. With 4, 1000/1000 = 1.0 and 1000/750 ≈ 1.33, so the
                        // second takes 1.0 and no scaling is needed.
                        val widthScale = dstWidth / (srcWidth / sampleSize)
                        val heightScale = dstHeight / (outWidth / sampleSize)
                        var max = when (scale.ordinal + 1) {
                            1 -> Math.max(widthScale, heightScale)
                            2 -> Math.min(widthScale, heightScale)
                            else -> throw DecodeFailureError(0)
                        }
                        // An inexact-size request caps the factor at 1.0, so the image is never
                        // enlarged.
                        if (decodeOptions.allowInexactSize && max > 1.0) {
                            max = 1.0
                        }
                        val unscaled = max == 1.0
                        options.inScaled = !unscaled
                        if (!unscaled) {
                            // The scale factor becomes the ratio inTargetDensity / inDensity, with
                            // Int.MAX_VALUE on one side for precision. A factor of 0.5 sets
                            // inDensity to Int.MAX_VALUE and inTargetDensity to about half of it.
                            if (max > 1.0) {
                                options.inDensity = UiHelpers.roundToInt(Int.MAX_VALUE / max)
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = UiHelpers.roundToInt(Int.MAX_VALUE * max)
                            }
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }
            }
            // The buffer goes to closeFinally with the throwable when the decode throws, and with
            // null otherwise. The throwable is then rethrown.
            val decoded: Bitmap? = try {
                BitmapFactory.decodeStream(SourceInputStream(buffered, 1), null, options)
            } catch (t: Throwable) {
                StickerScreenUtils.closeFinally(buffered, t)
                throw t
            }
            StickerScreenUtils.closeFinally(buffered, null)
            val decodeError = capturing.exception
            if (decodeError != null) throw decodeError
            if (decoded == null) {
                throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }
            // The density is set to the display's, so the drawable below reports sizes against the
            // current screen.
            decoded.setDensity(context.resources.displayMetrics.densityDpi)
            var bitmap = decoded
            // The flip and the rotation are applied about the bitmap's center, so the mapped
            // rectangle can land at negative coordinates. It is then shifted back to the origin.
            if (isFlipped || rotation > 0) {
                val matrix = Matrix()
                val centerX = bitmap.width / 2.0F
                val centerY = bitmap.height / 2.0F
                if (isFlipped) {
                    matrix.postScale(-1.0F, 1.0F, centerX, centerY)
                }
                if (rotation > 0) {
                    matrix.postRotate(rotation.toFloat(), centerX, centerY)
                }
                val bitmapWidth = bitmap.width.toFloat()
                val bitmapHeight = bitmap.height.toFloat()
                val mapped = RectF(0.0F, 0.0F, bitmapWidth, bitmapHeight)
                matrix.mapRect(mapped)
                val left = mapped.left
                if (left != 0.0F || mapped.top != 0.0F) {
                    matrix.postTranslate(-left, -mapped.top)
                }
                // For 90 and 270 degrees the new bitmap swaps width and height, so 400x300 becomes
                // 300x400. The source bitmap is recycled after it is drawn in.
                val rotated: Bitmap = if (rotation != 90 && rotation != 270) {
                    val width = bitmap.width
                    val height = bitmap.height
                    val bitmapConfig = bitmap.config
                    Bitmap.createBitmap(width, height, bitmapConfig ?: Bitmap.Config.ARGB_8888)
                } else {
                    val height = bitmap.height
                    val width = bitmap.width
                    val bitmapConfig = bitmap.config
                    Bitmap.createBitmap(height, width, bitmapConfig ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(rotated).drawBitmap(bitmap, matrix, PaintHolder.paint)
                bitmap.recycle()
                bitmap = rotated
            }
            val resources = context.resources
            val drawable = BitmapDrawable(resources, bitmap)
            // The result is marked as sampled when the decode downsampled or rescaled the image.
            val sampled = options.inSampleSize > 1 || options.inScaled
            DecodeResult(drawable, sampled)
        }
        25 -> {
            val model = target as MediaRenderViewModel
            // The view model must also be an OddyEditorVM. Its blackCanvasView is given a
            // FlowBuffer, and the flow is wrapped with the model in a FlowInvoker.
            val flow = ChannelFlows.withBuffer((model as OddyEditorVM).blackCanvasView, FlowBuffer(3, 2, null))
            FlowInvoker(flow, model, 15)
        }
        // Returns the target itself, typed as DataHolder.
        26 -> target as DataHolder
        27 -> {
            // Only checks that the target is a SizedElement, then returns Unit.
            target as SizedElement
            Unit
        }
        else -> {
            val onItemClick = target as SelectModeAction
            onItemClick.invoke()
            Unit
        }
    }
}

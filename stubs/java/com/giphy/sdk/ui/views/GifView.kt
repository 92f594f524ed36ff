// Stand-in for the GIPHY SDK (com.giphy.sdk:ui, not served here): a view that shows one GIF and
// animates it (decoded by Glide, which the app already uses). The one-letter members are the SDK's
// internals under the app's R8 names, which the app's own copy of the SDK's code reads.
package com.giphy.sdk.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.RenditionType

open class GifView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Whether the current media has finished loading. */
    var S = false

    /** How many times loading the current media failed. */
    var J = 0

    /** The placeholder shown (layer 1) until the media has loaded. */
    var I: Drawable? = ColorDrawable(0x22000000)

    /** Whether a progress drawable (layer 3) is shown while loading. */
    var P = false

    /** The media shown, null while none is set. */
    var V: Media? = null

    /** Whether a sticker is drawn on the background [a0]. */
    var Q = true

    /** The background behind a sticker. */
    var a0: Drawable? = ColorDrawable(0x11000000)

    /** A drawable drawn over the GIF; null for none. */
    var T: Drawable? = null

    /** The drawable layers over the GIF. */
    val hierarchy = GifViewHierarchy(this)

    private val progressDrawable: Drawable = ColorDrawable(0x33FFFFFF)

    private var renditionType = RenditionType.fixedWidth

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    fun getProgressDrawable(): Drawable = progressDrawable

    /** Shows [media] ([renditionType] picks the rendition, falling back to the original). */
    fun setMedia(media: Media?, renditionType: RenditionType = RenditionType.fixedWidth) {
        V = media
        this.renditionType = renditionType
        S = false
        J = 0
        hierarchy.setLayer(I, 1)
        hierarchy.setLayer(if (P) progressDrawable else null, 3)
        background = if (media?.isSticker == true && Q) a0 else null
        if (media == null) {
            Glide.with(this).clear(this)
            setImageDrawable(null)
        } else {
            e()
        }
    }

    /** Loads the current media [V]; when it has loaded the placeholder and progress layers go. */
    fun e() {
        val images = V?.images
        val rendition = (if (renditionType == RenditionType.fixedWidth) images?.fixedWidth else null) ?: images?.original
        val url = rendition?.gifUrl ?: return
        Glide.with(this).asGif().load(url).listener(object : RequestListener<GifDrawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean {
                J++
                return false
            }

            override fun onResourceReady(resource: GifDrawable, model: Any, target: Target<GifDrawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                S = true
                hierarchy.setLayer(null, 1)
                hierarchy.setLayer(null, 3)
                return false
            }
        }).into(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        hierarchy.draw(canvas, width, height)
    }
}

package app.concurrency

import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import app.compose.util.AppUtils
import app.scroll.ComposeContentLambda
import app.shadow.ShadowStyle
import app.stage.PaddingValues
import app.stagelabel.StageLabelSerializable
import app.stagelabel.StagePathLabel
import app.track.ui.PlayStateCallback
import resource.FileLoadListener
import java.io.Closeable

/**
 * Rectangle fitting and small helpers shared by the stage elements and screens.
 */
object StickerScreenUtils {
    /**
     * Centre-crop: sets matrix to scale src uniformly so that it covers dst (the larger ratio) and
     * centres it on dst, then maps src through it in place.
     */
    @JvmStatic
    fun fillInside(src: RectF, dst: RectF, matrix: Matrix) {
        if (src.width() <= 0f || src.height() <= 0f) {
            matrix.reset()
            return
        }
        val scale = Math.max(dst.width() / src.width(), dst.height() / src.height())
        placeCentered(src, dst, scale, matrix)
    }

    /**
     * Centre-inside: sets matrix to scale src uniformly so that it fits within dst (the smaller
     * ratio) and centres it on dst, then maps src through it in place.
     */
    @JvmStatic
    fun fitInside(src: RectF, dst: RectF, matrix: Matrix) {
        if (src.width() <= 0f || src.height() <= 0f) {
            matrix.reset()
            return
        }
        val scale = Math.min(dst.width() / src.width(), dst.height() / src.height())
        placeCentered(src, dst, scale, matrix)
    }

    /** The largest rectangle of src's shape centred inside dst (see fitInside). */
    @JvmStatic
    fun fitRect(src: RectF, dst: RectF, matrix: Matrix) {
        fitInside(src, dst, matrix)
    }

    private fun placeCentered(src: RectF, dst: RectF, scale: Float, matrix: Matrix) {
        matrix.reset()
        matrix.postTranslate(-src.centerX(), -src.centerY())
        matrix.postScale(scale, scale)
        matrix.postTranslate(dst.centerX(), dst.centerY())
        matrix.mapRect(src)
    }

    /** Grows rect by amount on every side (a negative amount shrinks it). */
    @JvmStatic
    fun inflateRect(rect: RectF, amount: Float) {
        rect.inset(-amount, -amount)
    }

    /**
     * Closes closeable after a use block: a failure of close is added to cause when the block
     * failed, and thrown otherwise.
     */
    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        when {
            closeable == null -> Unit
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }

    /**
     * The label stored as [data] (the reverse of StagePathLabel.createData), loading its images
     * through [loader]: transform and metadata, colours, text and font, spacing, alignment,
     * curve, shadow, border, padding, background offset, then its path (the points drawn by hand,
     * or the predefined path data, which wins) and its shader image.
     */
    @JvmStatic
    fun parseDrawableSpec(data: StageLabelSerializable, loader: FileLoadListener): StagePathLabel {
        val label = StagePathLabel(loader = loader)
        label.applyData(data.basic)
        label.fillStyle = AppUtils.toColorModel(data.fillColor)
        label.strokeStyle = AppUtils.toColorModel(data.strokeColor)
        label.backgroundStyle = AppUtils.toColorModel(data.backColor)
        label.strokeWidth = data.strokeWidth
        label.lineSpacing = data.lineInterval
        label.letterSpacing = data.letterSpacing
        label.fontFamily = data.fontPath
        label.text = data.text
        label.textAlign = Paint.Align.values().getOrElse(data.textAlign) { Paint.Align.CENTER }
        label.textSize = data.textSize
        label.curve = data.curveFactor
        data.shadowConfig?.let { label.shadow = ShadowStyle(it.radius, it.dx, it.dy, it.color) }
        label.borderStyle = AppUtils.toColorModel(data.borderColor)
        label.borderWidth = data.borderWidth
        label.cornerRadius2 = data.cornerRadius
        val p = data.paddingValues
        if (p.size == 4) label.padding = PaddingValues(p[0], p[1], p[2], p[3])
        label.offset = Offset(data.backOffsetX, data.backOffsetY)
        val points = data.customInputPath
        if (!points.isNullOrEmpty()) {
            val path = Path()
            path.moveTo(points[0].x, points[0].y)
            for (i in 1 until points.size) path.lineTo(points[i].x, points[i].y)
            label.setPath(path)
        }
        val pathData = data.customPredefinedPath
        if (!pathData.isNullOrBlank()) label.setPathData(pathData)
        val shader = data.shaderBitmapPath
        if (!shader.isNullOrBlank()) label.shaderUrl = shader
        return label
    }

    /**
     * One song of a track list with play state, lowered: the play or pause button (pause while
     * [song] is the [current] one), its title and artist, and while playing the position
     * [progress] (0..1); a tap hands the song to [onItemClicked].
     */
    @JvmStatic
    fun MiniPlayer(
        song: model.SongItem,
        current: model.SongItem?,
        onItemClicked: PlayStateCallback,
        progress: Float,
        composer: Composer,
        changed: Int,
    ) {
        val group = composer.startRestartGroup(0x2f51)
        val body: @Composable () -> Unit = {
            val playing = current == song
            Column(Modifier.fillMaxWidth().clickable { onItemClicked.invoke(song) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painterResource(if (playing) com.garlero.sidebyside.R.drawable.exo_icon_pause else com.garlero.sidebyside.R.drawable.exo_icon_play),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                    Column(Modifier.padding(start = 12.dp)) {
                        Text(song.title, style = MaterialTheme.typography.bodyLarge)
                        Text(song.artist, style = MaterialTheme.typography.bodySmall)
                    }
                }
                if (playing) {
                    LinearProgressIndicator(progress = { progress.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth().padding(top = 6.dp))
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(group, 0)
        group.endRestartGroup()?.updateScope(ComposeContentLambda(song, current, onItemClicked, progress, changed) as (Composer, Int) -> Unit)
    }
}

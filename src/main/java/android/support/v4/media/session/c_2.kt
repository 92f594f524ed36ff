/*
 * Collects static helpers that the app calls directly: navigation guarded against missing actions,
 * billing-period parsing and price labels, a Retrofit client for the music API, and several
 * composables. The composables come in pairs. A @Composable form holds the UI, and a static form
 * with an explicit composer and changed flags opens a restart group. It skips when the flags
 * allow, otherwise runs the composable form, and registers a RecomposeLambda that repeats the call
 * with the same arguments. The Surface helpers turn a defaults bit mask into library defaults
 * before calling Material's Surface.
 */
package android.support.v4.media.session

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.billing.PeriodValue
import app.remoteconfig.AppleApiTokenProvider
import app.util.navigateSafely
import app.util.parsePeriod
import app.util.toPeriodString
import app.ui.compose.RecomposeLambda
import app.ui.compose.RestartFlags
import com.garlero.music.ui.player.MusicPlayerVM
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import music.api.ApiHost
import music.api.AuthInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Static members of the app that R8 merged into one class: safe navigation, billing periods, the
 * music API client, and composables called in lowered form.
 */
object c_2 {

    /** Navigates with [directions] unless the current destination lacks the action (navigateSafely). */
    @JvmStatic
    fun M(navController: NavController, directions: NavDirections) {
        navController.navigateSafely(directions)
    }

    /** The ISO-8601 billing period such as "P1W" or "P1Y2M", or null (parsePeriod). */
    @JvmStatic
    fun U(period: String?): PeriodValue? = parsePeriod(period)

    /** The price with its billing period; a missing period leaves the price alone (toPeriodString). */
    @JvmStatic
    fun V(period: PeriodValue?, price: String, context: Context): String =
        if (period == null) price else toPeriodString(period, price, context)

    /**
     * A Retrofit for the music content of [host]; every request carries the host's developer
     * token from [tokenProvider].
     */
    @JvmStatic
    fun G(host: ApiHost, tokenProvider: AppleApiTokenProvider): Retrofit {
        // The when is exhaustive over ApiHost, so a new host value fails to compile until it is
        // given a base URL; both base URLs end in '/', as Retrofit's baseUrl needs for relative
        // paths.
        val baseUrl = when (host) {
            ApiHost.APPLE_CONTENT -> "https://api.music.apple.com/"
            ApiHost.SIDLY_CONTENT -> "https://content-host.example/"
        }
        // Connect and read each time out after 30 seconds; AuthInterceptor is added to this
        // client, so every request made through the returned Retrofit passes through it.
        val client = OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .addInterceptor(AuthInterceptor(host, tokenProvider))
            .build()
        // The base URL goes through ContentHosts.map before Retrofit sees it, and Gson turns
        // response bodies into the service's types.
        return Retrofit.Builder()
            .baseUrl(app.net.ContentHosts.map(baseUrl))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Material Surface in lowered form; a set bit i of [defaults] gives parameter i its default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun m(
        modifier: Modifier?,
        shape: Shape?,
        color: Long,
        contentColor: Long,
        border: BorderStroke?,
        elevation: Float,
        content: Function2<Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // Bits: 1 modifier, 2 shape, 4 color, 8 content color, 16 border, 32 elevation. The
        // surface color is resolved first because the default content color is derived from it;
        // for example, defaults = 12 takes the theme surface color and its matching content color.
        // A null modifier or shape whose bit is not set throws.
        val surface: @Composable () -> Unit = {
            val surfaceColor = if (defaults and 4 != 0) androidx.compose.material.MaterialTheme.colors.surface
            else Color(color.toULong())
            Surface(
                modifier = if (defaults and 1 != 0) Modifier else modifier!!,
                shape = if (defaults and 2 != 0) RectangleShape else shape!!,
                color = surfaceColor,
                contentColor = if (defaults and 8 != 0) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
                border = if (defaults and 16 != 0) null else border,
                elevation = if (defaults and 32 != 0) 0.dp else elevation.dp,
                content = content as @Composable () -> Unit
            )
        }
        (surface as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** The clickable Material Surface in lowered form. */
    @JvmStatic
    @OptIn(ExperimentalMaterialApi::class)
    @Suppress("UNCHECKED_CAST")
    fun n(
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        shape: Shape,
        color: Long,
        contentColor: Long,
        border: BorderStroke?,
        elevation: Float,
        interactionSource: MutableInteractionSource,
        content: Function2<Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        changed1: Int
    ) {
        // Every argument is used as given, with the colors arriving as raw Color bits and the
        // elevation as a dp number; the body runs with zero flags.
        val surface: @Composable () -> Unit = {
            Surface(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                shape = shape,
                color = Color(color.toULong()),
                contentColor = Color(contentColor.toULong()),
                border = border,
                elevation = elevation.dp,
                interactionSource = interactionSource,
                content = content as @Composable () -> Unit
            )
        }
        (surface as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** A cell that shows [uri] through [content], centred in [modifier]. */
    @Composable
    @JvmName("uriCell")
    fun k(modifier: Modifier, uri: Uri, content: @Composable (Uri) -> Unit) {
        Box(modifier, contentAlignment = Alignment.Center) {
            content(uri)
        }
    }

    /**
     * Static entry for uriCell with an explicit composer; a restart re-enters this overload
     * through RecomposeLambda.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun k(modifier: Modifier, uri: Uri, content: Function3<Uri, Composer, Int, Any?>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-405539281)
        val dirty = RestartFlags.dirty(restart, changed, 0, modifier, uri, content)
        // Skips the group's content when RestartFlags.canSkip accepts dirty; the group is still
        // closed below.
        if (RestartFlags.canSkip(restart, dirty, 3)) {
            restart.skipToGroupEnd()
        } else {
            val body: @Composable () -> Unit = { k(modifier, uri, content as @Composable (Uri) -> Unit) }
            (body as (Composer, Int) -> Unit).invoke(restart, 0)
        }
        // The restart captures the caller's original changed flags, not dirty, and is registered
        // only when endRestartGroup returns a scope.
        restart.endRestartGroup()?.updateScope(RecomposeLambda(modifier, uri, content, changed, 1) as (Composer, Int) -> Unit)
    }

    /** The duration label of a video cell, at the bottom end; highlighted while selected. */
    @Composable
    fun o(duration: String, modifier: Modifier?, selected: Boolean) {
        // A null modifier falls back to Modifier; filling the cell lets BottomEnd pin the label to
        // the corner.
        Box((modifier ?: Modifier).fillMaxSize(), contentAlignment = Alignment.BottomEnd) {
            // The outer padding insets the label from the edges, and the inner padding sits inside
            // the rounded background; selection swaps the semi-transparent black for the theme
            // primary.
            Text(
                text = duration,
                color = Color.White,
                style = MaterialTheme.typography.labelSmall,
                modifier = Modifier
                    .padding(4.dp)
                    .background(
                        if (selected) MaterialTheme.colorScheme.primary else Color(0x99000000),
                        RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 4.dp, vertical = 1.dp)
            )
        }
    }

    /**
     * The music strip of the editor: play/pause of the chosen track and a seek bar (in percent)
     * that follows the playback position.
     */
    @Composable
    @JvmName("musicStrip")
    fun h(musicVM: MusicPlayerVM, editorVM: OddyEditorVM, modifier: Modifier) {
        // Mirrors isPlaying in compose state, starting from its current value, or from false while
        // it holds none.
        val playing = remember { mutableStateOf(musicVM.isPlaying.value ?: false) }
        // Keyed on musicVM: the observer is registered forever, so onDispose must remove it, and a
        // new view model gets a fresh observer.
        DisposableEffect(musicVM) {
            val observer = Observer<Boolean> { playing.value = it }
            musicVM.isPlaying.observeForever(observer)
            onDispose { musicVM.isPlaying.removeObserver(observer) }
        }
        val position = musicVM.playbackState.collectAsState()
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            // Toggles from the mirrored value by asking the view model for the opposite state; the
            // icon shows Close while playing.
            IconButton(onClick = { musicVM.setPlaying(!playing.value) }) {
                Icon(if (playing.value) Icons.Default.Close else Icons.Default.PlayArrow, contentDescription = null)
            }
            // The position is clamped to the slider's 0..100 range; on drag, the percent is stored
            // in seekPercent before seekByPercent is called.
            Slider(
                value = position.value.coerceIn(0f, 100f),
                onValueChange = {
                    musicVM.seekPercent = it
                    musicVM.seekByPercent()
                },
                valueRange = 0f..100f,
                modifier = Modifier.weight(1f)
            )
        }
    }

    /**
     * Static entry for musicStrip with an explicit composer, following the same restart-group
     * steps as the uriCell entry.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun h(musicVM: MusicPlayerVM, editorVM: OddyEditorVM, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1120938140)
        val dirty = RestartFlags.dirty(restart, changed, 0, musicVM, editorVM, modifier)
        if (RestartFlags.canSkip(restart, dirty, 3)) {
            restart.skipToGroupEnd()
        } else {
            val body: @Composable () -> Unit = { h(musicVM, editorVM, modifier) }
            (body as (Composer, Int) -> Unit).invoke(restart, 0)
        }
        // Registers a restart that repeats this call with the same three arguments and the
        // caller's flags.
        restart.endRestartGroup()?.updateScope(RecomposeLambda(musicVM, editorVM, modifier, changed, 3) as (Composer, Int) -> Unit)
    }
}

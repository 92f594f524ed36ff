/*
 * Reacts to lifecycle events in one of four ways, picked by kind, with owner and data cast to the
 * types that branch needs. Kind 0 re-reads permission states on a chosen event. Kind 1 drives a
 * held player on start and stop. Kind 2 loads a local song into a view model's player on resume
 * and stops it on pause. Any other kind marks a navigation back stack entry's transition complete.
 * A mismatched owner or data type is only found out by a failing cast when the first event
 * arrives, not at construction.
 */
@file:SuppressLint("RestrictedApi")

package app.permissions

import C2.Y_2
import C2.a0_2
import androidx.media3.extractor.DefaultExtractorsFactory
import Qe.D0_2
import Y.U0_2
import Y.Z_2
import android.annotation.SuppressLint
import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.fragment.app.FragmentManager
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import app.support2.b_2
import com.garlero.music.ui.player.MusicPlayerVM
import androidx.media3.common.MediaItem
import songs.SongItem
import androidx.navigation.NavBackStackEntry
import x2.h_2
import x3.FragmentNavigator
import java.util.Collections
import G4.l0
import G4.i
import x3.b

/**
 * Nothing is checked when the instance is built. owner and data are read only inside
 * onStateChanged, and source is used only in the navigation log text.
 */
class EventObserver(
    val owner: Any,
    val kind: Int,
    val data: Any,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val permission = data as List<PermissionState>
                // owner holds the one event to react to, and every other event is ignored. For
                // example, with owner set to ON_RESUME, each return to the screen refreshes the
                // list.
                if (event == (owner as Lifecycle.Event)) {
                    for (perm in permission) {
                        // A state already equal to PermissionGranted is never re-read; any other state
                        // is replaced with currentStatus().
                        if (perm.status.value != PermissionGranted) {
                            // A status that changed outside the app is picked up only the next
                            // time the matching event arrives.
                            val currentStatus = perm.currentStatus()
                            perm.status.value = currentStatus
                        }
                    }
                }
            }
            1 -> {
                // A null player turns every call below into a no-op through the safe calls.
                val exoPlayer = data as Z_2<ExoPlayer?>
                if (event == Lifecycle.Event.ON_START) {
                    // The == false test fails both when the player is null and when l0() returns
                    // true. So i(true) runs only when l0() returns false and the Boolean state
                    // passed as owner is true, while ON_STOP calls i(false) whatever that flag
                    // holds.
                    if ((exoPlayer.value as androidx.media3.common.Player?)?.l0() == false && (owner as U0_2<Boolean>).value) {
                        (exoPlayer.value as androidx.media3.common.Player?)?.i(true)
                    }
                } else if (event == Lifecycle.Event.ON_STOP) {
                    (exoPlayer.value as androidx.media3.common.Player?)?.i(false)
                }
            }
            2 -> {
                val viewModel = owner as MusicPlayerVM
                val songItem = data as Z_2<SongItem?>
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        val item = songItem.value
                        // The player is stopped and the flag cleared before the song is checked.
                        // With no selected item or a missing file, playback stays stopped and
                        // nothing new is loaded.
                        viewModel.setPlaying(false)
                        val exoPlayer = viewModel.player
                        exoPlayer.stop()
                        if (item != null) {
                            val localFile =
                                viewModel.filesMan.songFile(item.fileName)
                            if (localFile.exists()) {
                                val context = viewModel.getApplication<Application>()
                                val dataSourceFactory = b_2(context, 12)
                                val extractorsFactory = Y_2(DefaultExtractorsFactory(), 0)
                                val drmSessionManager = h_2.a
                                // In media3, the argument 2 is the minimum loadable retry count.
                                val loadErrorHandlingPolicy = androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy(2)
                                val video = MediaItem.fromUri(Uri.fromFile(localFile))
                                val mediaSource =
                                    a0_2(
                                        video,
                                        dataSourceFactory,
                                        extractorsFactory,
                                        drmSessionManager,
                                        loadErrorHandlingPolicy,
                                        1048576
                                    )
                                exoPlayer.stop()
                                val list = Collections.singletonList<MediaSource>(mediaSource)
                                // This replaces the whole playlist with the single file's source
                                // before prepare() starts loading it.
                                exoPlayer.setMediaSources(list)
                                exoPlayer.prepare()
                                viewModel.seekByPercent()
                                // currentUrl still holds the previous path at this point, because
                                // it is updated only below. Resuming on the same file plays only
                                // if autoPlay is set, while a newly chosen file always plays. For
                                // example, after picking a new song, currentUrl differs and
                                // setPlaying(true) is called.
                                if (viewModel.currentUrl == localFile.absolutePath) {
                                    viewModel.setPlaying(viewModel.autoPlay)
                                } else {
                                    viewModel.setPlaying(true)
                                }
                                // Recording the path here makes the next resume on this song take
                                // the autoPlay branch.
                                viewModel.currentUrl = localFile.absolutePath
                            }
                        }
                    }
                    // Pausing stops the player and sets isPlaying to false.
                    Lifecycle.Event.ON_PAUSE -> {
                        viewModel.player.stop()
                        viewModel.isPlaying.postValue(false)
                    }
                    else -> {}
                }
            }
            else -> {
                val navigator = owner as FragmentNavigator
                val entry = data as NavBackStackEntry
                // On ON_RESUME the entry is marked only while the transitions in progress still
                // holds it. ON_DESTROY marks it unconditionally.
                if (event == Lifecycle.Event.ON_RESUME && (navigator.b().transitionsInProgress.value as Collection<*>).contains(
                        entry
                    )
                ) {
                    // The verbose message is built only when fragment logging is verbose.
                    if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                        Log.v(
                            "FragmentNavigator",
                            "Marking transition complete for entry $entry due" +
                                    " to fragment $source view lifecycle reaching RESUMED"
                        )
                    }
                    navigator.b().markTransitionComplete(entry)
                }
                // This check is separate from the ON_RESUME one. One event cannot be both, so each
                // call marks the entry at most once.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                        Log.v(
                            "FragmentNavigator",
                            "Marking transition complete for entry $entry due" +
                                    " to fragment $source view lifecycle reaching DESTROYED"
                        )
                    }
                    navigator.b().markTransitionComplete(entry)
                }
            }
        }
    }
}

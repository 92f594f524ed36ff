/*
 * Releases what a Compose DisposableEffect set up: when dispose runs, target is cast to the type
 * that kind selects, and that one piece of setup is undone. If a kind is paired with the wrong
 * target type, the ClassCastException only appears at dispose time, not at construction. Some
 * branches just drop a reference. Others dismiss windows, stop a player, or flush state before
 * releasing it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.permissions

import F.A_2
import F.M_2
import F.Q_2
import androidx.compose.ui.platform.DisposableSaveableStateRegistry as p0_2
import Lb.n_2
import P.O_2
import android.util.Log
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.viewModelScope
import com.caltalia.sdk.Caltalia
import com.caltalia.sdk.domain.CaltaliaPaywall
import com.garlero.music.ui.PlaySateVM
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import f.e
import f.S
import androidx.compose.ui.window.DialogWrapper as s_2
import androidx.compose.ui.window.PopupLayout as v_2
import kotlinx.coroutines.launch
import s0.P_2
import y6.release

class Disposer(
    val target: Any?, val kind: Int
) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            // Clearing the launcher makes a later PermissionRequester.launchRequest throw
            // IllegalStateException instead of reusing a launcher from a disposed effect.
            0->{
                (target as PermissionRequester).launcher = null
            }
            1->{
                // PermissionEffect kind 0 returns this kind; it only checks that target is a
                // PermissionState and releases nothing.
                target as PermissionState
            }
            2->{
                (target as A_2).d = null
            }
            3->{
                (target as Q_2).d = null
            }
            4->{
                with(target as M_2) {
                    repeat(d.h()) { b() }
                }
            }
            5->{
                (target as O_2).k()
            }
            6->{

                (target as p0_2).dispose()
            }
            7->{
                Log.d("bbbb","Disposing saving model() called")
                (target as OddyEditorVM).run {
                    // The save runs in a coroutine on viewModelScope, so dispose returns without
                    // waiting for it to finish.
                    viewModelScope.launch { saveDesign() }
                }
            }
            8->{
                Caltalia.paywallClosed(target as CaltaliaPaywall)
            }
            9-> {
                (target as f.a_2).run {
                    a?.S() ?: error("Launcher has not been initialized")
                }
            }
            10->{
                (target as androidx.activity.OnBackPressedCallback).e()
            }
            11->{
                (target as androidx.activity.OnBackPressedCallback).e()
            }
            12->{
                // dismiss() runs before disposeComposition().
                with(target as s_2) {
                    dismiss()
                    disposeComposition()
                }
            }
            13->{
                with(target as v_2) {
                    // The composition is disposed before dismiss, which clears the owner and
                    // detaches the view synchronously.
                    disposeComposition()
                    dismiss()
                }
            }
            14->{
                (target as Ub.d_2?)?.f0 = n_2.HANDLE
            }
            15->{
                // Builds a fresh map from a copy of the registry's a, calling every provider
                // lambda listed in b now. A single provider's result is stored as a one-element
                // list only when non-null, so a null keeps the old entry from a. Several providers
                // store every result, nulls included. For example, b = {"x": [f, g]} with f() = 1
                // and g() = null gives ["x"] = [1, null]. The new map is assigned before target's
                // n() runs.
                val registry = ud.i.a
                with(registry) {
                    val local = a.toMutableMap()
                    for (entry in b.entries) {
                        val key = entry.key as String
                        val methods = entry.value as List<*>
                        if (methods.size == 1)
                            (methods[0] as () -> Any?)()?.let { local[key] = listOf(it) }
                        else {
                            local[key] = methods.map { (it as () -> Any?)() }
                        }
                    }
                    a = local
                }
                (target as r6.a_2).n()
            }
            16-> {
                (target as PlaySateVM).run {
                    currentTrackLiveData.postValue(null)
                    errorLiveData.postValue(null)
                    // The values are posted to the LiveData, so observers see null later on the
                    // main thread. The player is paused and stopped before release and must not be
                    // used after it.
                    player.playWhenReady = false
                    player.stop()
                    player.release()
                }
            }
            else->{
                // The controller's releaseBitmap(): recycles the palette and wheel bitmaps and
                // clears them, so that a second dispose does not recycle the same objects again.
                (target as y6.l_2).release()
            }
        }
    }
}

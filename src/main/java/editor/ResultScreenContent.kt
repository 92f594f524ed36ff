/*
 * Builds the result destination from the editor's output flow, combining the live premium state
 * and the fixed subscription flag into one premium decision. That decision picks which file is
 * saved, shared and copied, and whether the buy content appears. Saving goes through ActionRunner,
 * while sharing and copying build content URIs through AppUtils. The rating prompt runs when the
 * rate-us flow turns true, and askForReview sets the trigger back to false.
 */
package editor

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.actions.ActionRunner
import app.resource.ResourceType
import app.resource.SavedResource
import app.ui.media.ReviewData
import com.google.android.play.core.review.ReviewManagerFactory
import app.util.AppUtils
import coil.compose.AsyncImage
import com.garlero.apphudbuy.rateus.RateUsVM
import com.garlero.sidebyside.R
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import kotlinx.coroutines.launch
import media.MediaType
import rating.RateUsTrigger
import result.RenderResult
import java.io.File

/**
 * The "Editor.Result" screen: the exported file with save to gallery, share, copy to clipboard
 * and home. A user without premium saves and shares the export's free (light) version when there
 * is one, and sees the buy content above the actions.
 */
class ResultScreenContent(
    private val editorVM: OddyEditorVM,
    private val isSubscribed: Boolean,
    private val subscribe: () -> Unit,
    private val buyContent: @Composable () -> Unit,
    private val isUserPremium: State<Boolean>,
    private val navController: NavHostController,
    private val premiumFeatureHandler: State<Any?>,
    private val context: Activity,
    private val rateUsTrigger: RateUsTrigger,
    private val rateUsVm: RateUsVM,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Recomposes on every emission; a value that is not a RenderResult is treated as no
        // result.
        val output by editorVM.outputFileFlow.collectAsState()
        val result = output as? RenderResult
        // isSubscribed is fixed for this instance, while isUserPremium can change and recompose
        // the screen.
        val premium = isUserPremium.value || isSubscribed
        val askForRating by rateUsVm.rateUsManager.collectAsState(false)
        // Keyed on the flag, so the effect restarts on each change but asks only when it is true.
        LaunchedEffect(askForRating) { if (askForRating) askForReview() }
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Returns to the editor's main route and keeps that route on the stack.
                IconButton(onClick = { navController.popBackStack("Editor.Main", false) }) {
                    Icon(painterResource(R.drawable.ic_close), "back")
                }
            }
            Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                // Only an error-free image is previewed; an error shows its message, any other
                // result (such as a video) shows the file name, and no result leaves the box
                // empty.
                if (result != null && result.error == null && result.type == MediaType.IMAGE) {
                    AsyncImage(model = result.file, contentDescription = "result", contentScale = ContentScale.Fit)
                } else if (result?.error != null) {
                    Text(result.error)
                } else if (result != null) {
                    Text(result.file.name)
                }
            }
            if (!premium) {
                buyContent()
            }
            if (result != null && result.error == null) {
                // Example: a free user with a light copy gets that copy; with lightFile null, the
                // full file is used.
                val file = if (premium) result.file else result.lightFile ?: result.file
                // The save and share cards of the result (EditorScreenFactory.content); remove-ads
                // goes to the subscription.
                Row(Modifier.fillMaxWidth()) {
                    with(EditorScreenFactory) {
                        content({ share(file, result.type) }, { save(result) }, subscribe)
                    }
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = { copy(file) }, Modifier.weight(1f)) {
                        Text(stringResource(R.string.copy_to_clipboard))
                    }
                    OutlinedButton(onClick = { goHome() }, Modifier.weight(1f)) {
                        @Suppress("UNCHECKED_CAST")
                        (app.media.GoHomeButtonComposables.goHomeButtonComposable as @Composable () -> Unit)()
                    }
                }
            }
        }
    }

    /** Saves through the gate of the free uses (ActionRunner kind 1): a free user saves the watermarked copy. */
    private fun save(result: RenderResult) {
        val type = if (result.type == MediaType.VIDEO) ResourceType.VIDEO else ResourceType.IMAGE
        // Both files go to the runner; a video maps to VIDEO and every other type to IMAGE.
        ActionRunner(premiumFeatureHandler, SavedResource(result.file, result.lightFile, type), context, rateUsTrigger, isUserPremium, 1).invoke()
    }

    /** The rate-us dialog, Play's in-app review: asked after a save or share until the user has rated. */
    private fun askForReview() {
        // Cleared first so that a later save or share can raise the prompt again.
        rateUsTrigger.events.value = false
        if (AppUtils.getBooleanPref(context, rateUsVm.ratedTag)) return
        val manager = ReviewManagerFactory.create(context)
        // A failed request gives null review info and nothing is launched; the rated flag is
        // stored only once the launched flow completes.
        manager.requestReviewFlow().addOnCompleteListener { request ->
            val review = ReviewData(manager, if (request.isSuccessful) request.result else null)
            review.reviewInfo?.let { info ->
                review.reviewManager.launchReviewFlow(context, info).addOnCompleteListener { AppUtils.setBooleanPref(context, rateUsVm.ratedTag) }
            }
        }
    }

    private fun share(file: File, type: MediaType) {
        val uri = AppUtils.getUriForFile2(context.application, file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, uri)
            this.type = if (type == MediaType.VIDEO) "video/mp4" else "image/*"
            // Lets the app chosen in the chooser read the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, null))
        rateUsTrigger.enable()
    }

    private fun copy(file: File) {
        val app: Application = context.application
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newUri(context.contentResolver, "image", AppUtils.getUriForFile2(app, file)))
        Toast.makeText(context, context.getString(R.string.copy_to_clipboard), Toast.LENGTH_SHORT).show()
    }

    /** Leaves the editor for the projects screen. */
    private fun goHome() {
        // The save runs on the view model's scope, not this screen's, so it is not tied to the
        // composition; navigation then pops the fragment back stack to the projects screen, not
        // the Compose controller.
        editorVM.viewModelScope.launch { editorVM.saveDesign() }
        androidx.navigation.Navigation.findNavController(context, R.id.nav_host).popBackStack(R.id.projectsFragment, false)
    }
}

/*
 * Shows the onboarding as a horizontal pager, one looping video per page, above a continue button.
 * The button either animates to the next page or, on the last page, runs the exit lambda with the
 * view, the navigation controller and the two premium flags.
 */
package app.editor

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import android.widget.VideoView
import androidx.navigation.NavController
import app.actions.MultiActionLambda
import com.garlero.sidebyside.R
import com.garlero.sidebyside.ui.onboarding.OnboardingFragment
import kotlinx.coroutines.launch

/**
 * The "onboarding" route: the tutorial pages (a looping video each); continue
 * moves on, and on the last page leaves the onboarding (MultiActionLambda kind 4: the after-
 * onboarding offer or the projects screen).
 */
@Composable
fun OnboardingContent(
    fragment: OnboardingFragment,
    navController: NavController,
    applyScope: Any,
    isUserPremium: MutableState<Any>,
    showAfterOnboardingBuyNow: MutableState<Any>,
) {
    val pages = onboarding.pages
    // The page count follows pages.size. With an empty list no page is shown, and continue leaves
    // at once because 0 < -1 is false.
    val pagerState = rememberPagerState { pages.size }
    val scope = rememberCoroutineScope()
    val view = LocalView.current
    // Read once here so the video factory can build the resource URIs.
    val packageName = LocalContext.current.packageName
    Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Weight 1 gives the pager all the height the button leaves.
        HorizontalPager(pagerState, Modifier.weight(1f)) { index ->
            val page = pages[index]
            Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                // The factory runs when a page's view is created, so the URI and listener are set
                // once per VideoView.
                AndroidView(
                    factory = { context ->
                        VideoView(context).apply {
                            setVideoURI(Uri.parse("android.resource://$packageName/${page.video}"))
                            // Looping is set on the player once it is prepared, and then playback
                            // starts.
                            setOnPreparedListener { it.isLooping = true; start() }
                        }
                    },
                    modifier = Modifier.fillMaxWidth().weight(1f),
                )
            }
        }
        // With 3 pages, pages 0 and 1 scroll on to 1 and 2; on page 2 the exit runs.
        Button(onClick = {
            if (pagerState.currentPage < pages.size - 1) {
                // animateScrollToPage suspends, so it runs in the composition's coroutine scope.
                scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
            } else {
                MultiActionLambda(view, navController, isUserPremium, showAfterOnboardingBuyNow, 4).invoke()
            }
        }, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.btn_continue))
        }
    }
}

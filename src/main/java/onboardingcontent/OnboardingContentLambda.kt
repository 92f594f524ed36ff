package onboardingcontent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.splash.GoToProjects
import app.util.navigateSafely
import com.garlero.sidebyside.R
import com.garlero.sidebyside.ui.onboarding.OnboardingFragment
import kotlinx.coroutines.launch

/**
 * The onboarding screen: the onboarding pages one by one; continue moves to the next page and,
 * on the last one, to the projects screen.
 */
class OnboardingContentLambda(
    private val fragment: OnboardingFragment,
    private val navController: Any?,
    private val keyboard: Any?,
    private val billingState: State<*>,
    private val purchaseState: State<*>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Pages() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    private fun Pages() {
        val pages = onboarding.pages
        val pagerState = rememberPagerState { pages.size }
        val scope = rememberCoroutineScope()
        Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            HorizontalPager(pagerState, Modifier.weight(1f)) { index ->
                val page = pages[index]
                Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                    app.editor.OnboardingVideo(page.video, Modifier.fillMaxWidth().weight(1f))
                }
            }
            Button(onClick = {
                if (pagerState.currentPage < pages.size - 1) {
                    scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                } else {
                    fragment.findNavController().navigateSafely(GoToProjects())
                }
            }, Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.btn_continue))
            }
        }
    }
}

/*
 * Lays out the paywall on a white, full-screen area kept clear of the system bars. A Scaffold
 * supplies a close button that calls onBack. Its body is a centred column: a looping resource
 * video, a bold headline, the caller's description string, a purchase button and a footer.
 * Weighted spacers share the column's free height between these items. Two pieces of state come
 * from the caller. playbackState is passed to the video. selectedPlan is read only when the button
 * is clicked, so the purchase uses whatever is selected at that moment.
 */
package app.billing.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.offer.SelectedOfferWrapper
import app.ui.compose.VideoFromResource
import com.caltalia.sdk.domain.CaltaliaProduct
import com.garlero.sidebyside.R
import components.PaywallDescription
import components.PaywallFooter

/**
 * elevation is read as a dp value and sets the video's height. title is the button's text, and
 * containerColor is used only by the footer.
 */
@Composable
internal fun PaywallSurfaceContent(
    onBack: () -> Unit,
    contentColor: Color,
    elevation: Float,
    selectedPlan: MutableState<SelectedOfferWrapper?>,
    getPremyvOnce: String,
    contentModifier: Modifier?,
    playbackState: MutableState<Boolean>,
    onPlanSelectedHandler: (CaltaliaProduct, Plan) -> Unit,
    containerColor: Color,
    title: String
) {
    // The background comes before systemBarsPadding in the chain, so white also fills the area
    // behind the system bars while the content stays inside them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .systemBarsPadding()
    ) {
        // The Scaffold's background is transparent so that the Box's white shows through.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                IconButton(onClick = onBack) {
                    Icon(Icons.Default.Close, contentDescription = null, tint = contentColor)
                }
            },
            backgroundColor = Color.Transparent
        ) {
            // The four weighted spacers split the leftover height in the ratio 0.4 : 0.1 : 0.2 :
            // 0.1. Out of a total weight of 0.8, the top spacer takes half of it and the spacer
            // below the headline a quarter.
            Column(modifier = Modifier
                .fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(modifier = Modifier.weight(0.4f))

                // The height scales with elevation. For example, elevation 500f gives 500.dp × 0.6
                // = 300.dp.
                VideoFromResource(
                    Modifier
                        .height(elevation.dp * 0.6f)
                        .fillMaxWidth(),
                    LocalLifecycleOwner.current,
                    R.raw.step_4,
                    playbackState,
                    false,
                    0
                )

                Spacer(modifier = Modifier.weight(0.1f))

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    text = stringResource(R.string.pixie_afteonboarding_buy_now_title),
                    textAlign = TextAlign.Center,
                    color = headlineColor,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 28.sp
                )

                Spacer(modifier = Modifier.weight(0.2f))

                // The text shown here is the getPremyvOnce string, already assembled by the
                // caller.
                PaywallDescription(Modifier.padding(horizontal = 16.dp), getPremyvOnce, false)

                Spacer(modifier = Modifier.weight(0.1f))

                // The button is 70% of the column's width and 54.dp tall.
                val buttonModifier = Modifier
                    .fillMaxWidth(.7f)
                    .height(54.dp)
                // The extra modifier (e.g. a gradient background) is layered on top of the button's size
                val applyContentModifier: (Modifier) -> Modifier = remember(contentModifier) {
                    { it.then(contentModifier ?: Modifier) }
                }
                // The click does nothing while selectedPlan is null. When contentModifier is
                // given, it is layered on the size modifier and the button's own background is
                // made transparent, so whatever the extra modifier draws stays visible. Without
                // it, the theme's primary colour is used.
                UniversalButtonWithLoading(
                    onClick = { selectedPlan.value?.let { onPlanSelectedHandler(it.product, it.plan) } },
                    modifier = if (contentModifier != null) applyContentModifier(buttonModifier) else buttonModifier,
                    shape = RoundedCornerShape(40),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if (contentModifier != null) Color.Transparent else MaterialTheme.colors.primary,
                        contentColor = MaterialTheme.colors.onPrimary
                    )
                ) {
                    Text(text = title)
                }

                // Fixed 15.dp gaps around the footer keep it a set distance from the button and
                // from the bottom, however much free height the spacers share.
                Spacer(modifier = Modifier.height(15.dp))
                PaywallFooter(containerColor)
                Spacer(modifier = Modifier.height(15.dp))
            }
        }
    }
}

/*
 * Draws the paywall surface as a plain (Composer, Int) function. Each call passes the stored
 * arguments on to PaywallSurfaceContent and turns the two packed Long colours into Color values.
 */
package app.billing.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.offer.SelectedOfferWrapper
import com.caltalia.sdk.domain.CaltaliaProduct

/**
 * The paywall's surface as a lowered composable lambda (what ScreenContent provides the billing
 * style around): runs PaywallSurfaceContent with its arguments; the colours come packed.
 */
class PaywallSurfaceLambda(
    private val onBack: () -> Unit,
    private val contentColor: Long,
    private val screenHeight: Float,
    private val playbackState: MutableState<Boolean>,
    private val description: String,
    private val contentModifier: Modifier?,
    private val selectedPlan: MutableState<SelectedOfferWrapper?>,
    private val onPlanSelected: (CaltaliaProduct, Plan) -> Unit,
    private val containerColor: Long,
    private val title: String,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Masking with 11 keeps bits 0, 1 and 3. Only a result of 2 (bit 0 clear, so no forced
        // run) together with a composer that allows skipping keeps the previous output.
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // toULong reinterprets the packed Long bit for bit, so Color gets back exactly the stored
        // value. The arguments go in PaywallSurfaceContent's order, not the constructor's.
        val body: @Composable () -> Unit = {
            PaywallSurfaceContent(
                onBack,
                Color(contentColor.toULong()),
                screenHeight,
                selectedPlan,
                description,
                contentModifier,
                playbackState,
                onPlanSelected,
                Color(containerColor.toULong()),
                title,
            )
        }
        // The unchecked cast lets the composable body run directly in this composer with no
        // changed flags.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

package app.billing

import app.controls.ControlButton
import com.garlero.apphudbuy.CaltaliaBillingViewModel

/**
 * Suspends on the view model's context through ControlButton.awaitContext().
 */
internal suspend fun waitForCaltaliaContext(viewModel: CaltaliaBillingViewModel) {
    // Returns nothing; its only effect is to delay the caller until awaitContext resumes.
    ControlButton.awaitContext(viewModel.context)
}

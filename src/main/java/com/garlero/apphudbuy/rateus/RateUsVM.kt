/*
 * Wraps the RateUsTrigger's events as a read-only shared flow for collectors, with a fixed tag
 * string.
 */
package com.garlero.apphudbuy.rateus

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.rateus.RateUsTrigger
import kotlinx.coroutines.flow.asSharedFlow

class RateUsVM(app: Application, rateUsTrigger: RateUsTrigger) : AndroidViewModel(app) {

    val rateUsManager = rateUsTrigger.events.asSharedFlow()

    val ratedTag = "Rated"

}

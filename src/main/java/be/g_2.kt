package be

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/** HiltViewModelFactory statics: [d] is the creation-callback key of the creation extras. */
object g_2 {
    @JvmField
    val d: CreationExtras.Key<Function1<Any?, ViewModel>> = HiltViewModelFactory.CREATION_CALLBACK_KEY
}

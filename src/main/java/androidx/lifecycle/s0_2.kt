package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A view model factory written with R8's member name: [c] creates the view model of a class from
 * the creation extras; both create methods of ViewModelProvider.Factory go to it.
 */
interface s0_2 : ViewModelProvider.Factory {

    fun <T : ViewModel> c(modelClass: Class<T>, extras: CreationExtras): T

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = c(modelClass, extras)

    override fun <T : ViewModel> create(modelClass: Class<T>): T = c(modelClass, CreationExtras.Empty)
}

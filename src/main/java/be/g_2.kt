package be

/**
 * R8 name of Hilt's HiltViewModelFactory (a ViewModelProvider.Factory); its CREATION_CALLBACK_KEY
 * is the creation-callback key of the creation extras.
 */
typealias g_2 = dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

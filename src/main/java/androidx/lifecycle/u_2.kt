package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

typealias u_2 = HasDefaultViewModelProviderFactory

/** The default creation extras of the owner (defaultViewModelCreationExtras), under R8's name. */
fun HasDefaultViewModelProviderFactory.e(): CreationExtras = defaultViewModelCreationExtras

package a2

/** An owner with a default view model factory and creation extras. */
typealias v_2 = androidx.lifecycle.HasDefaultViewModelProviderFactory

package app.lifecycle

/** The extras a view model is created with (lifecycle's CreationExtras). */
typealias ViewModelExtras = androidx.lifecycle.viewmodel.CreationExtras

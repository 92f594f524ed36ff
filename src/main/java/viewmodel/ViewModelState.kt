package viewmodel

/** A view model's pending step: [callback] runs it. */
class ViewModelState(val callback: () -> Unit)

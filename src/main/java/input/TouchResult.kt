package input

/** Whether the interop filter hands the current gesture to the view (DispatchToViewState, private in compose-ui). */
enum class TouchResult {
    Unknown,
    Dispatching,
    NotDispatching,
}

package focus

/** The focus owner (internal to compose-ui) as the public FocusManager it extends (see androidx.compose.ui.focus.b_2). */
typealias FocusOwner = androidx.compose.ui.focus.FocusManager

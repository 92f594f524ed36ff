package app.state

/** The value of a search text field's state (PagingViewModel.uiState, TrackListVM.query): TextFieldValue. */
typealias StateValue = androidx.compose.ui.text.input.TextFieldValue

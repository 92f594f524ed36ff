@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package input

/** compose-ui's PointerInteropFilter (internal there): hands pointer events to a view's onTouchEvent. */
internal typealias TouchInterop = androidx.compose.ui.input.pointer.PointerInteropFilter

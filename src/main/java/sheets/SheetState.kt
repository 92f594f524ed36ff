package sheets

/** The states of a modal bottom sheet (material's ModalBottomSheetValue: Hidden, Expanded, HalfExpanded). */
typealias SheetState = androidx.compose.material.ModalBottomSheetValue

package semantics

/** The receiver of a semantics block (SemanticsPropertyReceiver) under an invented name. */
typealias Config = androidx.compose.ui.semantics.SemanticsPropertyReceiver

package container

/** Firebase's ComponentContainer under an invented name. */
typealias DependencyContainer = com.google.firebase.components.ComponentContainer

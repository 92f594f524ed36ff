package inject

/** A provider of an instance that may arrive later (Firebase's inject.Provider). */
typealias InstanceSource = com.google.firebase.inject.Provider<Any?>

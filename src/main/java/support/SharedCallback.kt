package support

/** A callback shared by several of the app's components. */
interface SharedCallback

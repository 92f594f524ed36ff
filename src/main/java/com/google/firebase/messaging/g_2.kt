package com.google.firebase.messaging

/**
 * A holder of one value, read and written as [g]: a result handed back at once by an
 * activity-result contract, the view model that a navigation action picks up later, and the like.
 */
class g_2 @JvmOverloads constructor(@JvmField var g: Any? = null)

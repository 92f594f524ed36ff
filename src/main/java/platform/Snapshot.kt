@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package platform

import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** The owners of a compose view's view tree (AndroidComposeView.ViewTreeOwners, internal there). */
internal typealias Snapshot = AndroidComposeView.ViewTreeOwners

/** lifecycleOwner */
internal val AndroidComposeView.ViewTreeOwners.owner: LifecycleOwner
    get() = lifecycleOwner

/** lifecycle, under its Java getter name. */
fun LifecycleOwner.lifecycle(): Lifecycle = lifecycle

/** currentState, under its Java getter name. */
fun Lifecycle.currentState(): Lifecycle.State = currentState

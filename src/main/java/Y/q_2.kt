@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package Y

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

/**
 * R8 name of the composer implementation. ComposerImpl is internal, so this stands for the public
 * Composer interface that every composer object implements; the members that R8 renamed are the
 * extensions below, each one the Composer member it stands for.
 */
typealias q_2 = Composer

/** getSkipping */
fun Composer.D(): Boolean = skipping

/** skipToGroupEnd */
fun Composer.Q() = skipToGroupEnd()

/** consume */
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)

/** changed(Any?) */
fun Composer.f(value: Any?): Boolean = changed(value)

/** changed(Float) */
fun Composer.c(value: Float): Boolean = changed(value)

/** changed(Int) */
fun Composer.d(value: Int): Boolean = changed(value)

/** changed(Long) */
fun Composer.e(value: Long): Boolean = changed(value)

/** changed(Boolean) */
fun Composer.g(value: Boolean): Boolean = changed(value)

/** changedInstance */
fun Composer.h(value: Any?): Boolean = changedInstance(value)

/** startReplaceGroup */
fun Composer.W(key: Int) = startReplaceGroup(key)

/** startReplaceableGroup */
@Suppress("DEPRECATION")
fun Composer.X(key: Int) = startReplaceableGroup(key)

/** startRestartGroup */
fun Composer.Y(key: Int): Composer = startRestartGroup(key)

/** endRestartGroup */
fun Composer.u(): ScopeUpdateScope? = endRestartGroup()

/** end(isNode): the end of a node group or of any other group. */
fun Composer.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** rememberedValue */
fun Composer.M(): Any? = rememberedValue()

/** updateRememberedValue */
fun Composer.g0(value: Any?) = updateRememberedValue(value)

/** startDefaults */
fun Composer.S() = startDefaults()

/** getDefaultsInvalid */
fun Composer.B(): Boolean = defaultsInvalid

/** endDefaults */
fun Composer.r() = endDefaults()

/** getCurrentCompositionLocalMap */
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap

/** startReusableNode */
fun Composer.a0() = startReusableNode()

/** createNode */
fun <T> Composer.l(factory: () -> T) = createNode(factory)

/** useNode */
fun Composer.j0() = useNode()

/** compoundKeyHash */
val Composer.P: Int get() = compoundKeyHash

/** inserting */
val Composer.O: Boolean get() = inserting

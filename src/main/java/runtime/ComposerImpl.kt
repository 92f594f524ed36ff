package runtime

import androidx.compose.runtime.Composer

/**
 * The composer implementation under its invented package name. ComposerImpl is internal, so this
 * stands for the public Composer interface that it implements.
 */
typealias ComposerImpl = androidx.compose.runtime.Composer

/** ComposerImpl.end(isNode): the end of a node group or of any other group. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

package Y

/**
 * The composer implementation under the R8 package. ComposerImpl is internal, so this stands for
 * the public Composer interface that it implements (R8-named members: see q_2.kt).
 */
typealias ComposerImpl = androidx.compose.runtime.Composer

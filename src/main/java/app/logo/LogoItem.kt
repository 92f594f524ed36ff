/*
 * Pairs a logo file's file URI with its absolute path.
 */
package app.logo

import android.net.Uri

data class LogoItem(val uri: Uri, val path: String)

/*
 * Runs one of several context actions selected by mode. Modes 0 to 4 each start a view intent for
 * a fixed web address and return Unit; modes 1 and 4 open the same address, as do modes 2 and 3.
 * Any other mode makes sure the cache directory exists and returns it.
 */
package app.ui.compose

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

class ExternalLinkAction(
    val context: Context,
    val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        // Every intent branch returns this same Unit value.
        val a = Unit
        val context = context
        when (mode) {
            0 -> {
                // If no activity can handle the view intent, the exception is only printed and the
                // call still returns Unit, so callers get no signal that nothing opened.
                try {
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW", Uri.parse(
                            "https://support.google.com/googleplay/answer/7018481?hl=en&co=GENIE.Platform%3DAndroid"
                            )
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }

                return a
            }

            1 -> {
                try {
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW", Uri.parse(
                            "https://legal.example/privacy"
                            )
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }

                return a
            }

            2 -> {
                try {
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW", Uri.parse(
                            "https://legal.example/terms"
                            )
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }

                return a
            }

            3 -> {
                try {
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW", Uri.parse(
                            "https://legal.example/terms"
                            )
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }

                return a
            }

            4 -> {
                try {
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW", Uri.parse(
                            "https://legal.example/privacy"
                            )
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }

                return a
            }

            else -> {
                // Any mode below 0 or above 4 lands here and returns a File instead of Unit, so
                // callers must know which mode they built.
                val cacheDir = context.cacheDir
                if (cacheDir == null) {
                    // A null cache directory becomes an IllegalStateException rather than a null
                    // result.
                    throw IllegalStateException("cacheDir == null")
                } else {
                    // The mkdirs result is not checked, so the directory is returned even if
                    // creating it failed.
                    cacheDir.mkdirs()
                    return cacheDir
                }
            }
        }
    }
}

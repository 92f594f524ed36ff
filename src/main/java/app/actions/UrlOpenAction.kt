/*
 * Opens a page from a LegalUrls holder: the help center for kind 0, the terms for 1 and the
 * privacy page for any other kind. It then calls onDone and reports the matching ActionKind. If no
 * app can open the link, the exception is only printed and both callbacks still run.
 */
package app.actions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import appinfo.ActionKind

class UrlOpenAction(
    val context: Context,
    val urlHolder: LegalUrls,
    val onDone: () -> Unit,
    val onResult: (ActionKind) -> Unit,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
                when (kind) {
            0 -> {
                val ctx = context
                val url = urlHolder.helpCenter
                val done = onDone
                try {
                    ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                // onDone runs before onResult in each branch.
                done.invoke()
                onResult(ActionKind.HELP_CENTER)
            }
            1 -> {
                val ctx = context
                val url = urlHolder.terms
                val done = onDone
                try {
                    ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                done.invoke()
                onResult(ActionKind.TERMS)
            }
            else -> {
                val ctx = context
                val url = urlHolder.privacy
                val done = onDone
                try {
                    ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                done.invoke()
                onResult(ActionKind.PRIVACY)
            }
        }
    }
}

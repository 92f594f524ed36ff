/*
 * Runs one of four store-related links as a no-argument action chosen by kind. Kind 0 opens this
 * app's store listing, 1 a subscription help page, 2 the developer's app list, and any other value
 * the subscription management page for this package. Every branch ends by calling onDone and then
 * onResult with its own ActionKind.
 */
package app.actions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import appinfo.ActionKind
import app.utils.AppUtils

class StoreLinkAction (
    val context: Context,
    val onDone: () -> Unit,
    val onResult: (ActionKind) -> Unit,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
                when (kind) {
            // Opening the listing is left to AppUtils.openPlayStore with this app's package name,
            // and there is no local catch around it.
            0 -> {
                val ctx = context
                AppUtils.openPlayStore(ctx, ctx.packageName)
                val done = onDone
                done.invoke()
                onResult(ActionKind.RATE_APP)
            }
            1 -> {
                val ctx = context
                val done = onDone
                // If no app can view the link, the exception is printed and the action still
                // completes.
                try {
                    ctx.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://support.google.com/googleplay/answer/7018481?hl=en&co=GENIE.Platform%3DAndroid")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                done.invoke()
                onResult(ActionKind.SUBSCRIPTION_HELP)
            }
            2 -> {
                val ctx = context
                val done = onDone
                try {
                    ctx.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "https://play.google.com/store/apps/dev?id=DEVELOPER_ID"
                            )
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                done.invoke()
                onResult(ActionKind.MORE_APPS)
            }
            else -> {
                val ctx = context
                val done = onDone
                // The package name of ctx is put into the query so that the link names this app.
                val url = "https://play.google.com/store/account/subscriptions?package=${ctx.packageName}"
                try {
                    ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                // onDone runs before onResult, as in the other branches.
                done.invoke()
                onResult(ActionKind.MANAGE_SUBSCRIPTIONS)
            }
        }
    }
}

/*
 * Waits via CoroutineLauncher.delay(300), then passes the text to the owner's query listener.
 */
package app.search

import android.text.Editable
import app.coroutine.CoroutineLauncher

internal suspend fun debounceQuery(owner: SearchState, text: Editable?) {
    CoroutineLauncher.delay(300)
    // A null text arrives as the string "null".
    owner.queryHolder.queryListener(text.toString())
}

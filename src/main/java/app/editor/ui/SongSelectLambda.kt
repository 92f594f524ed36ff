/*
 * Invoking it runs onSelectSongClick once and returns Unit.
 */
package app.editor.ui

import app.media.CallbackAction

internal class SongSelectLambda(private val onSelectSongClick: CallbackAction, private val kind: Int) : NoArgAction {
    override fun invoke(): Any {
        onSelectSongClick.invoke()
        return Unit
    }
}

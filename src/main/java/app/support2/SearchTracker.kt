package app.support2

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import java.io.File

/**
 * The GIF chooser's picks: each sticker the user picked is saved to a local file
 * (SaveStickerCoroutine), which goes into [fileChannel]; the chooser screen collects
 * [pickedFiles] and hands each file on.
 */
class SearchTracker {
    val fileChannel: Channel<File> = Channel(Channel.UNLIMITED)

    /** The saved files in pick order; each one reaches one collector. */
    val pickedFiles: Flow<File> = fileChannel.receiveAsFlow()
}

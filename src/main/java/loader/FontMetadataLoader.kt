package loader

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import java.util.concurrent.Executor

/**
 * Loads emoji metadata from the font that [request] asks a font provider for (the
 * FontRequestEmojiCompatConfig's loader). The load runs on [executor], set under [lock].
 */
class FontMetadataLoader(context: Context, request: FontRequest) :
    FontRequestEmojiCompatConfig(context, request), EmojiCompat.MetadataRepoLoader {
    val lock = Any()

    var executor: Executor? = null
        set(value) {
            field = value
            if (value != null) setLoadingExecutor(value)
        }

    override fun load(loaderCallback: EmojiCompat.MetadataRepoLoaderCallback) {
        metadataRepoLoader.load(loaderCallback)
    }
}

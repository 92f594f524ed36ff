package emoji

import android.content.Context
import android.os.Process
import androidx.emoji2.text.EmojiCompat
import app.ui.graphics.TaggedRunnable
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Loads the emoji metadata of the device's emoji font provider in the background
 * (EmojiCompatInitializer's default loader): [load] starts TaggedRunnable kind 2 on a
 * background-priority thread of its own.
 */
class ConfigLoader(context: Context) : EmojiCompat.MetadataRepoLoader {
    val context: Context = context.applicationContext

    override fun load(loaderCallback: EmojiCompat.MetadataRepoLoaderCallback) {
        val executor = ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, LinkedBlockingDeque()) { runnable ->
            Thread({
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                runnable.run()
            }, "EmojiCompatInitializer")
        }
        executor.allowCoreThreadTimeOut(true)
        executor.execute(TaggedRunnable(this, loaderCallback, executor, 2))
    }
}

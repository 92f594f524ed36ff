package profile

import android.content.Context
import androidx.profileinstaller.ProfileInstaller
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * The delayed install of the app's baseline profile (ProfileInstallerInitializer): kind 0 moves
 * the work to a background thread, kind 1 writes the profile (ProfileInstaller.writeProfile).
 */
class InstallTask(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
                .execute(InstallTask(context, 1))
            1 -> ProfileInstaller.writeProfile(context)
            else -> throw IllegalArgumentException("InstallTask kind $kind")
        }
    }
}

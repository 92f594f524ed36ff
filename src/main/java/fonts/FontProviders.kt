package fonts

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.core.provider.FontRequest
import loader.FontMetadataLoader

/** Finds the device's emoji font provider (as DefaultEmojiCompatConfig does). */
object FontProviders {
    /**
     * The loader of the emoji font of the system app that answers
     * "androidx.content.action.LOAD_EMOJI_FONT", or null when there is none.
     */
    @JvmStatic
    fun find(context: Context): Provider? {
        val packageManager = context.packageManager
        val provider = packageManager.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
            .mapNotNull { it.providerInfo }
            .firstOrNull { (it.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0 }
            ?: return null
        @Suppress("DEPRECATION")
        val signatures = packageManager.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures
            ?: return null
        val request = FontRequest(
            provider.authority,
            provider.packageName,
            "emojicompat-emoji-font",
            listOf(signatures.map { it.toByteArray() }),
        )
        return Provider(FontMetadataLoader(context, request))
    }

    /** A found font provider; [loader] loads its emoji metadata. */
    class Provider(val loader: Any)
}

/*
 * Gathers stateless Android helpers for opening the Play Store or another app, building
 * FileProvider content URIs, reading and writing the private user preference file, reading an
 * image URI off the clipboard and forming log tags. Each method takes its Context or Application
 * from the caller and keeps nothing between calls. The only stored value is defaultLock. All
 * preference helpers go through getPreferences with PreferenceFile.USER_PREF, so they read and
 * write the same file.
 */
package app.util

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import lock.Lock

object AppUtils {
  /**
   * Created once when the object first loads, so every caller shares this single Lock instance.
   */
  val defaultLock: Lock = Lock(1)

  /**
   * Case is ignored, so "Abc" and "aBC" compare equal.
   */
  fun equalsIgnoreCase(one: String, other: String): Boolean = one.equals(other, ignoreCase = true)

  /**
   * The authority is the package name plus ".provider", so package a.b gives a.b.provider. It has
   * to match a FileProvider declared for the app, and the file has to lie under one of that
   * provider's configured paths, or FileProvider throws.
   */
  fun getUriForFile2(app: Application, file: File): Uri {
    return FileProvider.getUriForFile(app, app.applicationContext.packageName + ".provider", file)
  }

  fun openPlayStore(context: Context, appId: String) {

    val marketIntent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId))
    // Lists every installed activity that can handle the market URI; flag 0 adds no extra match
    // options.
    val infos = context.packageManager.queryIntentActivities(marketIntent, 0)
    var pinfo: ActivityInfo
    var cn: ComponentName
    for (info in infos) {
      val info2 = info.activityInfo
      // Only a handler from the Play Store package is taken, so other stores that handle market
      // links are skipped.
      if (info2.applicationInfo.packageName == "com.android.vending") {
        pinfo = info.activityInfo
        cn = ComponentName(pinfo.applicationInfo.packageName, pinfo.name)
        // NEW_TASK lets a non-activity context start the store, and the other two flags bring an
        // existing store task forward instead of stacking a new one on it.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // An explicit component makes the intent go straight to the Play Store with no app
        // chooser.
        marketIntent.setComponent(cn)
        context.startActivity(marketIntent)
        return
      }
    }
    // Reached when no market handler belongs to the Play Store, including when there are none at
    // all; the web URL shows the same listing.
    val webIntent =
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=" + appId)
        )
    context.startActivity(webIntent)
  }

  /**
   * Opens the app [packageName] when it is installed, otherwise its Play Store page.
   */
  fun openApp(context: Context, packageName: String) {
    // This is null when the package is missing or has no launcher activity, and then packageName
    // is used as the store id.
    val launch = context.packageManager.getLaunchIntentForPackage(packageName)
    if (launch != null) {
      launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      context.startActivity(launch)
    } else {
      openPlayStore(context, packageName)
    }
  }

  /**
   * MODE_PRIVATE limits the file to this app; the enum entry supplies the file name.
   */
  fun getPreferences(context: Context, name: PreferenceFile): SharedPreferences =
      context.getSharedPreferences(name.fileName, Context.MODE_PRIVATE)

  /**
   * A key that was never set reads as false.
   */
  fun getBooleanPref(context: Context, key: String): Boolean =
      getPreferences(context, PreferenceFile.USER_PREF).getBoolean(key, false)

  /**
   * apply() queues the write and returns at once.
   */
  fun setIntPref(context: Context, value: Int, key: String) =
      getPreferences(context, PreferenceFile.USER_PREF).edit().putInt(key, value).apply()

  /**
   * Only key is read, and a missing key gives 0.
   */
  fun getIntPref(context: Context, value: Int, key: String): Int =
      getPreferences(context, PreferenceFile.USER_PREF).getInt(key, 0)

  /**
   * Always stores true, which getBooleanPref then reads back.
   */
  fun setBooleanPref(context: Context, key: String) =
      getPreferences(context, PreferenceFile.USER_PREF).edit().putBoolean(key, true).apply()

  /**
   * Uses the runtime class, so an instance of MainScreen gives "BA_MainScreen".
   */
  fun getLogTag(obj: Any): String = "BA_" + obj.javaClass.simpleName

  fun getImageUriFromClipboard(clipboard: ClipboardManager): Uri? =
      if (clipboard.primaryClip?.description?.hasMimeType("image/*") == true)
          /**
           * Only the first item is read, and its uri is null when that item holds only text.
           */
          clipboard.primaryClip?.getItemAt(0)?.uri
      else null

  /**
   * The icon of a social network watermark; [watermarkType] is the network's name as the watermark
   * sheet lists it. Any other name throws.
   */
  fun socialIconRes(watermarkType: Any): Int = when (watermarkType.toString()) {
      "Instagram" -> com.garlero.sidebyside.R.drawable.ic_watermark_instagram
      "TikTok" -> com.garlero.sidebyside.R.drawable.ic_watermark_tiktok
      "YouTube" -> com.garlero.sidebyside.R.drawable.ic_watermark_youtube
      "Facebook" -> com.garlero.sidebyside.R.drawable.ic_watermark_facebook
      "Twitter" -> com.garlero.sidebyside.R.drawable.ic_watermark_twitter
      else -> throw IllegalArgumentException("Unknown watermark network: $watermarkType")
  }
}

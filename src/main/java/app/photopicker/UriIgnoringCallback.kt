package app.photopicker

import android.net.Uri
import androidx.compose.runtime.Composer

// Content slot that draws nothing for the given uri.
object UriIgnoringCallback : (Uri, Composer, Int)->Unit {
	/**
	 * Left empty, so the uri, composer and changed flags go unused.
	 */
	override fun invoke(uri:Uri, composer:Composer, changed:Int) {

	}
}

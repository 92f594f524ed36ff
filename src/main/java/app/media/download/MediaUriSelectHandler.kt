/*
 * Builds a callback that closes the current screen and passes the chosen Uri to the view model as
 * a ready image or video.
 */
package app.media.download

import android.net.Uri
import androidx.navigation.NavController
import com.garlero.choosemedia.ui.SelectMediaVM

fun MediaUriSelectHandler(selectVM: SelectMediaVM, navController: NavController) = { uri: Uri, isVideo: Boolean ->
    navController.popBackStack()
    selectVM.mediaLoader(ReadyMedia(uri, if (isVideo) MediaType2.VIDEO else MediaType2.IMAGE, false))
}

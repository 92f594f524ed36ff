package views

import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.views.GifView


/** Shows [media] (nothing when null). */
fun GifView.setContent(media: Media?) = setMedia(media)

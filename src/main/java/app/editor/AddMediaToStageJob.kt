/*
 * Builds a bitmap element tagged as media from a URI, loads its image from the URI's string form,
 * and adds it to the view model's current stage view with default layout parameters.
 */
package app.editor

import android.net.Uri
import android.util.Log
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import app.stage.LayoutParams
import resource.BitmapElement
import resource.ElementType
import app.editor2.CachedImageUrlListener

internal suspend fun AddMediaToStageJob(
    viewModel: OddyEditorVM,
    uri: Uri
) {
    val type = ElementType.MEDIA
    val params = LayoutParams()
    Log.d(viewModel.TAG, "addMediaOnStage: $uri")
    val element = BitmapElement(CachedImageUrlListener(viewModel, false), HashMap())
    // Because type is fixed to MEDIA, the metadata tag is always "media".
    val typeStr = when (type) {
        ElementType.LOGO -> "logo"
        ElementType.STATIC -> "static"
        ElementType.MEDIA -> "media"
        ElementType.DOODLE -> "doodle"
    }
    element.metaData["type"] = typeStr
    val resourcePath = uri.toString()
    element.loadFromPath(resourcePath)
    viewModel.stageState.stageView.value.addElement(element, params)
}

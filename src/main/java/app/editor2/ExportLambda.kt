package app.editor2

import app.media.BackgroundSource
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import kotlinx.coroutines.CoroutineScope
import resource.StageGifElement
import java.io.File

suspend fun MediaRenderViewModel.exportLambda(
    scope: CoroutineScope, listener :PexelsRepository,  onComplete: (BackgroundSource) -> Unit, skipThumbnail: Boolean,

    ) {
    // removes videos left over from earlier exports of this project
    appContext.filesDir?.listFiles()?.forEach {
        // Matching is by prefix, so with project id 1 a file named VID_12.mp4 is deleted too.
        if(it.name.startsWith("VID_" + (this as OddyEditorVM).projectInfoState.value.id)) it.delete()
    }

    // A single GIF element is enough to force a video render, even when no media is selected.
    val hasAnimatedElements = (this as OddyEditorVM).blackCanvasState.value.elementItems.any { it is StageGifElement }

    // With no media and no GIF element, only a still JPEG is rendered, and the export stops here.
    // A free user also gets the light (watermarked) version, which the result screen hands out.
    if(selectedMediaFlow.value == null && !hasAnimatedElements){
        File(appContext.filesDir, "result.jpg").let {
            renderImage(it, !premiumState.value, File(appContext.filesDir, "result_l.jpg")).let { bs ->
                outputFileState.value = bs
                onComplete.invoke(bs)
            }
        }
        return
    }

    // the values read below are not used further
    if(selectedMediaFlow.value != null && !skipThumbnail){
        (selectedMediaFlow.value?.path?.let { File(it) } ?: File("fake")).let {
            val startFrom = combinedLevels.value.getOrNull(0)
            val firstDuration = MediaRenderViewModel.getDurationMs(it.absolutePath)
            val endTo = combinedLevels.value.getOrNull(1)
            val secondDuration = MediaRenderViewModel.getDurationMs(it.absolutePath)
        }

    } else {
        blackCanvasState.value.elementItems.maxOfOrNull { (it as? StageGifElement)?.movie?.duration() ?: 0 }
    }

    renderVideo(scope, !premiumState.value, hasAnimatedElements, listener).let {
        // The output state is completed before onComplete runs, for both images and videos.
        outputFileState.value = it
        onComplete.invoke(it)
    }
}

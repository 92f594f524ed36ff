package app.project

import android.graphics.PointF
import app.audio.AudioConfig
import app.stage.StageView
import app.ui.media.AspectRatioModel
import model.BackgroundFill
import project.data.ProjConfig

/**
 * A saved project with everything the editor restores: the two stages, the audio range and the
 * layout settings.
 */
data class ProjectDetail(
    val id: String,
    val name: String,
    val stageCollage: StageView?,
    val stageElements: StageView?,
    val audioConfig: AudioConfig = AudioConfig(0f, 100f),
    val projConfig: ProjConfig = ProjConfig(null, 0, 0f, null, null),
    val thumb: String? = null,
    val time: Long? = null,
) {
    /** The collage stage. */
    val selectedProject: StageView?
        get() = stageCollage

    /** The stage of the elements on top of the collage. */
    val secondaryProject: StageView?
        get() = stageElements

    /** The layout settings stored with the project. */
    val settings: Settings
        get() = Settings(
            ratio = projConfig.aspectRatio,
            layoutId = projConfig.editorLayoutStyleID,
            borderSize = projConfig.lineWidth,
            backgroundPath = projConfig.backGroundImgUrl,
            // No column stores a background fill, so a reopened project has none.
            backgroundValue = null,
        )

    /** Where the collage is split; no column stores it, so a reopened project is split in the middle. */
    val splitPoint: PointF
        get() = PointF(0.5f, 0.5f)

    /** The layout settings of a project, as the editor applies them. */
    class Settings(
        val ratio: AspectRatioModel?,
        val layoutId: Int,
        val borderSize: Float,
        val backgroundPath: String?,
        val backgroundValue: BackgroundFill?,
    )
}

package projects

import app.ui.media.AspectRatioModel
import com.google.gson.Gson

/** Room converter of the project's aspect ratio column (JSON). */
class ProjectsTypeConverter {
    private val gson = Gson()

    fun fromAspectRatio(ratio: AspectRatioModel?): String? = ratio?.let { gson.toJson(it) }

    fun toAspectRatio(data: String?): AspectRatioModel? = data?.let { gson.fromJson(it, AspectRatioModel::class.java) }
}

package textedit.ui

import com.google.gson.annotations.SerializedName

/**
 * The text settings last used in the editor, stored as JSON under "last_text_edit_config"; new
 * labels start with them.
 */
data class TextEditorConfig(
    @SerializedName("typefacePath") val typefacePath: String? = null,
    @SerializedName("textSize") val textSize: Float = 120f,
    @SerializedName("letterSpacing") val letterSpacing: Float = 0f,
    @SerializedName("lineSpacing") val lineSpacing: Int = 10,
    @SerializedName("strokeWidth") val strokeWidth: Float = 0f,
)

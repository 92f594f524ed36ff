package tools

import com.garlero.sidebyside.R

/** The tool panels of the text editor, with their tab titles. */
enum class ToolPanel(val titleRes: Int) {
    FONTS(R.string.tab_myfonts),
    COLORS(R.string.colors),
    STROKE(R.string.color_tab_sroke),
    SHADOW(R.string.color_tab_shadows),
    BACKGROUND(R.string.background),
    CANVAS(R.string.tool_canvas),
    BORDER(R.string.tool_border),
    SPACING(R.string.spacing),
    TEMPLATES(R.string.tab_templates),
    PATH(R.string.btn_bend),
}

/*
 * Describes one selectable shape by its drawable icon, label text, SVG path data and id.
 */
package app.valrorix

data class ValroRixModel(
    val icon: Int = 0,
    val text: String = "",
    val svgPathStr: String = "",
    val id: Int,
)

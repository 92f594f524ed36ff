/*
 * Pairs a font row with optional cached and starred records; toString prints all three.
 */
package app.font

/**
 * 字体信息，包含字体文件信息，收藏字体信息
 * */
class FontWithFile(
    val font: FontInfo,
    val cachedFont: CachedFont?,
    val starredFont: FontQuery?
) {
    override fun toString(): String {
        return "FontWithFile(font=$font, cachedFont=$cachedFont, starredFont=$starredFont)"
    }
}

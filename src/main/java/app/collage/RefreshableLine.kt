package app.collage

import app.geometry.Line
import app.ui.graphics.RefreshSegment

/**
 * 可 refresh 的 Line ，虽然定义为 Line ，但其实内部被切割成了两段，一部分是可视区域，一部分是不可视区域
 * */
abstract class RefreshableLine(
    val invisibleLine: Line,
    val invisibleRefreshSegment: RefreshSegment,
    line: Line,
    refreshSegment: RefreshSegment,
    flipped: Boolean = false,
    ratio: Float = 0.5f,
    // Java subclasses pass Kotlin's default mask: bit 16 resets flipped, bit 32 resets ratio.
    defaults: Int = 0
) : IconSpec(line, "", refreshSegment, if (defaults and 16 != 0) false else flipped, if (defaults and 32 != 0) 0.5f else ratio, 0)

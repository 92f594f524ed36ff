package colors

import app.geometry.Line

/**
 * Direction of a collage divider: the divider of a split node runs parallel to [line] (vertical
 * for Line.firstSample, horizontal for Line.secondSample).
 */
class ColorsDao(val line: Line)

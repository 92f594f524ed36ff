package app.zoom

import android.graphics.Matrix
import android.graphics.RectF

/** The crop frame of the logo editor: its [bounds] and the transform applied to the image. */
class WrapState(val bounds: RectF, val matrix: Matrix?)

package app.zoom

import android.graphics.RectF

/** The crop frame of the logo editor: its bounds (the zoom view's viewport) and the image's matrix. */
typealias WrapState = MatrixWrap

/** The frame's bounds, as the crop reads them. */
val MatrixWrap.bounds: RectF
    get() = viewPort

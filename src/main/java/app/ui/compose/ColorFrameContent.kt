package app.ui.compose

import app.model.ColorPalette

class ColorFrameContent(
    val modifier: l0.o_2,
    val color: ColorPalette,
    val size: Float,
    val width: Long,
    val action: (Any?, Any?, Any?) -> Any?,
    val mode: Int
) : (Y.m_2, Int) -> Unit {
    /**
     * The stored mode is passed on with its lowest bit set; the incoming flags are ignored.
     */
    override fun invoke(composer: Y.m_2, flags: Int) {
        ColorSwatch(
            modifier,
            color,
            size,
            width,
            action,
            composer,
            Y.d_2.a0(mode or 1)
        )
    }
}

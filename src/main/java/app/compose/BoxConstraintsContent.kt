/*
 * Composable body that fits text to the width of its constraints scope. It measures the text
 * through ScreenContentLambda and keeps shrinking the style's font size while the measured width
 * is wider than the available width and the size is still above minFontSize. It then draws the
 * text with the resulting style. The style is held in a mutable wrapper, so each measurement sees
 * the latest size.
 */
package app.compose

import Ee.w_2
import K0.n0_2
import S0.N_2
import S0.t_2
import V.v0_2
import X0.z_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.media.ScreenContentLambda
import f1.a
import S0.a
import S0.b
import S0.c
import f1.b
import f1.c
import f1.m0
import f1.r
import Ee.g
import C.b

class BoxConstraintsContent(
	private val debug: Boolean,
	private val style: N_2,
	private val text: String,
	private val color: Long,
	private val fontSize: Long,
	private val fontWeight: z_2?,
	private val textAlign: d1.i,
	private val minFontSize: Long
) {
	@Composable
	fun invoke(scope: C.z_2) {
		if (debug) {
			println("EXPERIMENT: BoxWithConstraints ${f1.e_2.b(scope.b())} x ${f1.e_2.b(if (f1.a_2.c(scope.b)) scope.maxHeight.value else Float.POSITIVE_INFINITY)}")
		}
		// Shrink the text style until the text fits the available width or the minimum font size is reached

		val styleWrapper = w_2<Any?>()
		styleWrapper.g = style

		val screenC = ScreenContentLambda(text, 8, styleWrapper)

		var intrinsics = screenC.invoke(currentComposer, 0) as t_2

		val displayWidth = (n0_2.f.current as f1.b_2).r(scope.b())

		// Each step reduces the font size by 2 %
		while (intrinsics.c() > displayWidth && f1.m_2.c((styleWrapper.g as N_2).a.b) > f1.m_2.c(minFontSize)) {
			val currentStyle = styleWrapper.g as N_2
			val size = currentStyle.a.b
			kf.d_2.m(size)
			// The size is multiplied by 0.98 and recombined with the bits above the low 32 of the
			// original packed value, so 20 becomes 19.6 and then 19.208.
			val scaledSize = kf.d_2.E(f1.m_2.c(size) * 0.98f, (size and 0xFF00000000))
			styleWrapper.g = N_2.a(
				currentStyle,
				0L,
				scaledSize,
				null,
				null,
				0L,
				null,
				null,
				0,
				0L,
				null,
				null,
				16777213
			)

			// Measures again so the loop condition sees the new width; the loop also stops once
			// the size is no longer above minFontSize.
			intrinsics = screenC.invoke(currentComposer, 0) as t_2
		}

		if (debug) {
			println("EXPERIMENT: intrinsics max ${intrinsics.c()} min ${intrinsics.minIntrinsicWidth}")
		}

		v0_2.b(
			text,
			null,
			color,
			fontSize,
			null,
			fontWeight,
			null,
			0L,
			null,
			textAlign,
			0L,
			0,
			false,
			1,
			0,
			null,
			styleWrapper.g as N_2,
			currentComposer,
			0,
			3072,
			56786
		)
	}
}

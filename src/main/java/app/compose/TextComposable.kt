/*
 * Captures every argument of AppUtils.drawStyledText so the call can be replayed later as a
 * (Composer, Int) function. Each invocation passes the stored modifier, text, style, colour and
 * sizes on unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import S0.N_2
import X0.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.util.AppUtils
import d1.i
import androidx.compose.ui.Modifier
class TextComposable(
	private val modifier: Modifier,
	private val text: String,
	private val style: N_2,
	private val color: Long,
	private val debug: Boolean,
	private val fontSize: Long,
	private val minFontSize: Long,
	private val textAlign: i,
	private val fontWeight: z_2?,
	private val changedFlags: Int,
	private val defaultFlags: Int
) : (Composer, Int) -> Unit {
	override operator fun invoke(composer: Composer, changed: Int) {
		AppUtils.drawStyledText(
			modifier,
			text,
			style,
			color,
			debug,
			fontSize,
			minFontSize,
			textAlign,
			fontWeight,
			composer,
			updateChangedFlags(changedFlags or 1),
			defaultFlags
		)
	}
}

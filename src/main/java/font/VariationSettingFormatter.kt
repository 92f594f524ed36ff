package font

import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.unit.Density

/**
 * Formats one font variation setting for Paint.setFontVariationSettings: `'wght' 700.0`, the
 * value resolved with [density] ([kind] is the index of the R8-shared formatter; 0 this one).
 */
class VariationSettingFormatter(private val density: Density, private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(p1: Any?): CharSequence {
        val setting = p1 as FontVariation.Setting
        return "'" + setting.axisName + "' " + setting.toVariationValue(density)
    }
}

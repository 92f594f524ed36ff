package listitem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.garlero.sidebyside.R
import f1.a

/**
 * How UiHelpers.selectableListItem and tagLabel draw a row: colors raw (Long) or optional
 * (Color?), font sizes as packed TextUnits, the check icons as drawables, and an optional
 * [rightTextModifier] factory, lowered as (selected, composer, changed) -> Modifier.
 */
class ListItemStyle(
    @JvmField val cornerRadius: Float = 12f,
    val backgroundColor: Color? = Color(0xFF2A2A2A),
    val borderColor: Color? = null,
    @JvmField val selectedBackground: Long = Color(0xFF3A3A3A).value.toLong(),
    val selectedBorderColor: Color? = Color.White,
    @JvmField val icon: Int = R.drawable.ic_check_done,
    @JvmField val selectedIcon: Int = R.drawable.ic_check_done,
    @JvmField val titleFontSize: Long = 15.sp.a,
    @JvmField val titleFontWeight: FontWeight = FontWeight.SemiBold,
    @JvmField val titleColor: Long = Color.White.value.toLong(),
    @JvmField val showRightTextUnselected: Boolean = false,
    @JvmField val rightTextModifier: Any? = null,
    val rightTextBackground: Color? = null,
    val selectedRightTextBackground: Color? = Color.White,
    @JvmField val rightTextFontWeight: FontWeight = FontWeight.SemiBold,
    @JvmField val rightTextColor: Long = Color.LightGray.value.toLong(),
    @JvmField val selectedRightTextColor: Long = Color.Black.value.toLong(),
    @JvmField val subtitleColor: Long = Color.LightGray.value.toLong(),
    @JvmField val selectedSubtitleColor: Long = Color.White.value.toLong(),
    @JvmField val subtitleFontSize: Long = 12.sp.a,
    @JvmField val subtitleFontWeight: FontWeight? = FontWeight.Normal,
    @JvmField val tagBackground: Long = Color(0xFFFF5722).value.toLong(),
    @JvmField val tagTextColor: Long = Color.White.value.toLong(),
)

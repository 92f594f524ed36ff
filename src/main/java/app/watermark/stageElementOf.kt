package app.watermark

import app.editor2.ContextHolder
import app.stage.StageElement
import app.stagelabel.StagePathLabel
import com.garlero.textedit.TextEditVM

/**
 * What goes on the stage for the finished [label]: while a watermark is being made (TextWatermarkJob
 * set the social icon, [TextEditVM.iconRes]), the watermark, its icon drawn next to the label (the
 * handle); the icon is then used up. Otherwise the label itself.
 */
fun TextEditVM.stageElementOf(label: StagePathLabel): StageElement {
    val icon = iconRes.value ?: return label
    iconRes.value = null
    return WatermarkIconView(icon, ContextHolder(context), label)
}

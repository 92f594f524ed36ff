package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** Holder of material's Icon(painter, ...) under an invented name (see material.IconComponent). */
object IconComposables {
    /** Icon(painter, contentDescription, modifier, tint), lowered; tint raw. */
    @JvmStatic
    fun IconComponent(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        material.IconComponent.icon(painter, contentDescription, modifier, tint, composer, changed, defaults)
}

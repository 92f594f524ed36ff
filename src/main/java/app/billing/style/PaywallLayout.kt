package app.billing.style

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** The paywall button's look: its shape ([primary]) and the colours of its gradient ([secondary]). */
object PaywallLayout {
    @JvmField
    val primary: Shape = RoundedCornerShape(40)

    @JvmField
    val secondary: List<Color> = listOf(Color(0xFFFFC124), Color(0xFFFFD9DC))
}

package popup

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The anchor of a drop-down list: [pendingSelection] is the selection still to be applied when the
 * list closes; its drawable state follows the list's.
 */
open class DropdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    var pendingSelection: Runnable? = null

    public override fun drawableStateChanged() {
        super.drawableStateChanged()
    }
}

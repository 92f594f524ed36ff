package M

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** The input method manager of a text field's view ([g]); [h] gives the system service. */
class u_2(@JvmField val g: Any) {
    private var imm: InputMethodManager? = null

    fun h(): InputMethodManager =
        imm ?: ((g as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).also { imm = it }
}

package M

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.RequiresApi

/** Stylus handwriting calls of API 34 (`i.a.a` starts handwriting in a view). */
@RequiresApi(34)
class i private constructor() {
    /** Starts stylus handwriting for [view]. */
    fun a(imm: InputMethodManager, view: View) {
        imm.startStylusHandwriting(view)
    }

    companion object {
        @JvmField
        val a: i = i()
    }
}

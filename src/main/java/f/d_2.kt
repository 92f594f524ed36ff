package f

import androidx.activity.OnBackPressedCallback

/** R8 name of the activity's OnBackPressedCallback. */
typealias d_2 = OnBackPressedCallback

/** Removes the callback from its dispatcher (remove), under R8's name. */
fun OnBackPressedCallback.e() {
    remove()
}

package f

import androidx.activity.OnBackPressedCallback


/** Removes the callback from its dispatcher (remove), under R8's name. */
fun OnBackPressedCallback.e() {
    remove()
}

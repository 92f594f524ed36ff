package z3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Paged items shown in Compose; [d] holds their latest load state (a y3.k). */
class c_2 {
    @JvmField
    val d: MutableState<Any?> = mutableStateOf(null)
}

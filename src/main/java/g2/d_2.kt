package g2

import androidx.lifecycle.viewmodel.CreationExtras

typealias d_2 = CreationExtras

/** get(key) */
fun <T> CreationExtras.a(key: CreationExtras.Key<T>): T? = get(key)

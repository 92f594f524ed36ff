package g2

import androidx.lifecycle.viewmodel.CreationExtras


/** get(key) */
fun <T> CreationExtras.a(key: CreationExtras.Key<T>): T? = get(key)

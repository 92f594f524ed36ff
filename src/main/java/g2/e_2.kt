@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package g2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.ViewModelInitializer
import kotlin.reflect.KClass


/** The view model class the initializer creates. */
val ViewModelInitializer<*>.a: KClass<out ViewModel> get() = clazz

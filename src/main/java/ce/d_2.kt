package ce

import androidx.lifecycle.ViewModel
import app.di.ViewModelComponentImpl
import di.ComponentBuilder

/**
 * The retained component of an activity, kept in a view model so it survives configuration
 * changes; [holder] carries the creation extras it was made with.
 */
class d_2(val builder: ComponentBuilder, val holder: K1.c_2) : ViewModel() {
    val component: ViewModelComponentImpl = builder.build()
}

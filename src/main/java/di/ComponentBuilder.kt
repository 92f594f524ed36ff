package di

import app.di.AppModules
import app.di.ViewModelComponentImpl

/** Builds the view model component over the graph [component]. */
class ComponentBuilder(val component: AppModules) {
    fun build(): ViewModelComponentImpl = ViewModelComponentImpl(component)
}

package app.di

/** The view model component: view models built through it read bindings of [component]. */
class ViewModelComponentImpl(val component: AppModules)

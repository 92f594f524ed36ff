package app.di

/** The singleton component as the view model factory reaches it: [component] is the graph. */
class ServiceKey(val component: AppModules) : ce.c_2

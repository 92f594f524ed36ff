package sources

/** The object graph whose bindings the indexed providers build (app.di.AppModules). */
typealias Source = app.di.AppModules

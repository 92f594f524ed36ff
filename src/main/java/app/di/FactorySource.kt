package app.di

import di.ComponentBuilder

/** What the graph's view model factory (ViewModelFactory kind 0) builds its view models from. */
class FactorySource(@JvmField val r: ServiceKey, @JvmField val y: ComponentBuilder)

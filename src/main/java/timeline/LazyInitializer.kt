package timeline

/**
 * Lazy value of a view model: render.SwitchInvoker, whose kind 25 gives a MediaRenderViewModel's
 * flow of drawers of its stages (what the GL timeline's clip draws).
 */
typealias LazyInitializer = render.SwitchInvoker

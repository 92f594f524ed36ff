package app.images

/**
 * An event of a component's interaction source (a press, a hover, a focus...); see
 * InteractionSource and ItemTrackingCollector.
 */
interface Interaction

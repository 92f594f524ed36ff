/*
 * Exposes app.shadow.ShadowStyle in this package under the same name.
 */
package app.effects

typealias ShadowStyle = app.shadow.ShadowStyle

/*
 * Makes colors.ColorsDao usable in package app.colors under the same name.
 */
package app.colors

typealias ColorsDao = colors.ColorsDao

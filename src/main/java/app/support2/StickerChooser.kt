/*
 * Gives ColorState a second name, StickerChooser; both names refer to one class.
 */
package app.support2

typealias StickerChooser = ColorState

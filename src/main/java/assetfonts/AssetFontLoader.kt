/*
 * Makes app.files.AssetFontLoader available in the assetfonts package under the same name.
 */
package assetfonts

typealias AssetFontLoader = app.files.AssetFontLoader

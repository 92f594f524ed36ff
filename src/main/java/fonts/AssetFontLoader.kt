/*
 * Makes the app's asset font loader available here under the same name.
 */
package fonts

typealias AssetFontLoader = app.files.AssetFontLoader

/*
 * Names RenderParams, the export's playback-scale parameters, under this alias.
 */
package app.editor2

typealias ExportParams = RenderParams

/*
 * Gives the editor UI the name InProgress for app.zoom.InProgress.
 */
package com.garlero.engine.ui

typealias InProgress = app.zoom.InProgress

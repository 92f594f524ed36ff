package app.utils

/** The app's helpers (app.util.AppUtils). */
typealias AppUtils = app.util.AppUtils

package Hd

/** Downloads font files and keeps them in the app's files directory. */
typealias FontsRepository = app.fonts2.FontsRepository

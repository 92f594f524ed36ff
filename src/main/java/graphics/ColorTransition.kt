package graphics

/** What the music chooser calls with the song the user picked. */
typealias ColorTransition = (Any?) -> Any?

package collect

/** A list of media periods as the player hands it over. */
typealias ListSource = List<*>

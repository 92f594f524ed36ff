package googleservice

/** The Google services binding of the graph. */
class GoogleImpl

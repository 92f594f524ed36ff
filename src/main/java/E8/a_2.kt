package E8

/** A component of the app's service layer. */
interface a_2

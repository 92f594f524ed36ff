package be

/** Entry point of the view model component through which the factory reaches its providers. */
interface f_2

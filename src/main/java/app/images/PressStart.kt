package app.images

/** The pointer entered the component; a PressEnter referring to it ends it. */
class PressStart : Interaction

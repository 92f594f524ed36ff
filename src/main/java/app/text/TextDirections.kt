package app.text

import app.egl.EglHelper

/** The text direction heuristics: first strong character, left to right when none decides. */
object TextDirections {
    @JvmField
    val heuristic = EglHelper(DirectionAlgorithm.FIRST_STRONG, false)
}

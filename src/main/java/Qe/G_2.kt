package Qe

/**
 * R8 name of the collector that runs an action on each value in a given context; the same class
 * as flow.VideoItem2 (`G_2(context, action, 2)`).
 */
typealias G_2 = flow.VideoItem2

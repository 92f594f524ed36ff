package util

/** Two ints, such as a width and a height. */
typealias IntPair = Pair<Int, Int>

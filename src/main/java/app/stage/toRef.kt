package app.stage

/** The stored form of these paddings: left, top, right, bottom. */
fun PaddingValues.toRef(): Array<Float> = arrayOf(left, top, right, bottom)

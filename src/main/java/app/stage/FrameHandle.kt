package app.stage

/** The selection frame corner grabbed by the finger: where, on which element, and which corner. */
typealias FrameHandle = HitResult

package com.facebook.imagepipeline.producers

/** The context of one producer request, handed along the producer chain with its consumer. */
interface K_2

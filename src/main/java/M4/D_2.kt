package M4

/** Thrown where a call that never returns normally (an endless collect) returned after all. */
class D_2 : RuntimeException()

package m7

/** The AppSet ID client that a call runs on. */
interface g_2

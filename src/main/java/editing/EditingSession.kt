package editing

/** One editing session of a project: which project and when it was opened. */
class EditingSession(val projectId: String, val startedAt: Long = System.currentTimeMillis())

package A7

/** Continues after a finished task with the next result. */
interface a_2 {
    fun F(task: i): Any?
}

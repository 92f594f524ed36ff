package measurement

/** The measurement service container's scheduler component. */
interface Scheduler

package app.state

/**
 * Stage of a load or download: finished, failed or still running.
 */
enum class LoadStatus {
    SUCCESS,
    ERROR,
    LOADING,
}

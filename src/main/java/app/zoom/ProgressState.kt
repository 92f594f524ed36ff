package app.zoom

/** State of an export: Idle, InProgress(progress) or FinishedState(options). */
abstract class ProgressState

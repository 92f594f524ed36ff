package measurement

/** The measurement service container's logger component. */
interface Logger2 : AppMeasurement.Component

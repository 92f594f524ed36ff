package measurement

/** A measurement component that holds resources until it is released. */
interface AudioRenderer : AppMeasurement.Component {
    fun release()
}

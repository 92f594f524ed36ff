package app.focus

/** A value kept between key events until it is used (a dead key, a cached cursor x). */
class PendingValue<T> {
    var pending: T? = null
}

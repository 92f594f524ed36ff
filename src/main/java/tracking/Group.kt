package tracking

/**
 * A group of items that an effect takes one item out of while it is in the composition and puts
 * back when it leaves (app.support.Disposer kind 3).
 */
class Group(val items: MutableCollection<Any?>)

package pointer

import input.TouchResult

/** The pointer input filter of the interop filter: whether it is handing the gesture to the view. */
class TouchOwner {
    var dispatchState: TouchResult = TouchResult.Unknown
}

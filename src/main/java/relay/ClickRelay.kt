package relay

import events.Channel

/** Hands tapped push notifications from the push SDK's listener to the screen that handles them. */
class ClickRelay {
    val clicks: Channel = Channel()
}

package loaders

/** Told when a player's state is attached and when a range of its items changed. */
interface PlayerApi {
    fun attachState()

    fun onItemRangeChanged(positionStart: Int, itemCount: Int)
}

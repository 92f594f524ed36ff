package j6

/**
 * The Giphy analytics client: the API key it sends ([b]) and the random id that the server
 * assigned to this install.
 */
class a_2(@JvmField val b: String) {
    @JvmField
    var randomId: String? = null

    companion object {
        /** Keeps the random id that the randomid endpoint returned. */
        @JvmStatic
        fun a(client: a_2, randomId: String) {
            client.randomId = randomId
        }
    }
}

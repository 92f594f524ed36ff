package m6

/** The HTTP method of a Giphy API request. */
enum class d_2 {
    GET,
    POST,
    PUT,
    DELETE,
}

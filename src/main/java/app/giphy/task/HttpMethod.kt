package app.giphy.task

/** The HTTP method of a GIF service request. */
enum class HttpMethod {
    GET,
    POST,
    PUT,
    DELETE,
}

package api

/**
 * The GIF service's analytics identity of this install (the GIPHY SDK's random id), sent with its
 * requests; null while none has been assigned.
 */
class AnalyticsId(val randomId: String?)

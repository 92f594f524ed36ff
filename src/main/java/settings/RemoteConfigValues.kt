package settings

import org.json.JSONObject

/**
 * Activated remote config values (Firebase Remote Config's ConfigContainer): the values by key
 * and, by key, the personalization metadata of the values that a personalization chose.
 */
class RemoteConfigValues(val configs: JSONObject, val personalization: JSONObject)

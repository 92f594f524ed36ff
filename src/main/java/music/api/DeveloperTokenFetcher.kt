/*
 * Chooses the Authorization value for an ApiHost: a Bearer key read from remote config for the
 * Apple host, or a fixed constant for the other host.
 */
package music.api

import app.remoteconfig.AppleApiTokenProvider
import kotlinx.coroutines.flow.firstOrNull

internal class DeveloperTokenFetcher(private val tokenSource: ApiHost, private val keyStore: AppleApiTokenProvider) {
    suspend fun fetchToken(): String {
        val token = when (tokenSource) {
            // Only the first value emitted by the config flow is used.
            ApiHost.APPLE_CONTENT -> "Bearer ${keyStore.config.getString("apple_music_api_key").firstOrNull()}"
            ApiHost.SIDLY_CONTENT -> SIDLY_DEVELOPER_TOKEN
        }
        return token
    }

    private companion object {
        const val SIDLY_DEVELOPER_TOKEN =
            "YOUR_API_TOKEN"
    }
}

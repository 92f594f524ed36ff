/*
 * Builds GIPHY API requests from a path, HTTP method and parameter map, carrying this object's
 * analytics ID and API key, and binds each request to the shared session's client and executor.
 */
package app.giphy.task

import api.AnalyticsId
import core.RequestTask
import network.NetworkSession
import network.NetworkSessionHolder
import request.GiphyRequest

class GiphyApiRequests(val analyticsId: AnalyticsId, val apiKey: String) {

    val networkSession: NetworkSessionHolder = NetworkSession()

    fun createRequest(path: String, method: HttpMethod, map: HashMap<String, Any?>): GiphyRequest {
        val task = RequestTask(this, map, path, method)
        // The cast holds because networkSession is always the NetworkSession created above.
        val session = networkSession as NetworkSession
        return GiphyRequest(task, session.client, session.executor)
    }
}

/*
 * Fetches curated and searched Pexels photos and videos through PexelsApi and reduces each
 * response to a plain list.
 */
package pexels

import app.photos.search.PexelsPhoto
import pexelsapi.PexelsApi
import mapping.toPexelsPhoto

class PexelsRepository(private val api: PexelsApi) {

    suspend fun getCuratedPhotos(page: Int, perPage: Int): List<PexelsPhoto> {
        val resp = api.getCurated(page, perPage)
        // A null body or photo list gives an empty list, and any photo whose mapping returns null
        // is dropped.
        return resp.body()?.photos?.mapNotNull { it.toPexelsPhoto() } ?: emptyList()
    }

    suspend fun getCuratedVideos(page: Int, perPage: Int): List<PexelsVideo> {
        val resp = api.getCuratedVideos(page, perPage)
        // Videos are returned as they arrive, with no mapping step.
        return resp.body()?.videos ?: emptyList()
    }
    suspend fun searchPhotos(query: String, page: Int, perPage: Int): List<PexelsPhoto> {
        // Spaces are replaced before the query is sent, so "red car" becomes "red+car".
        val resp = api.search(query.replace(" ", "+"), page, perPage)
        return resp.body()?.photos?.mapNotNull { it.toPexelsPhoto() } ?: emptyList()
    }

    suspend fun searchVideos(query: String, page: Int, perPage: Int): List<PexelsVideo> {
        // This uses the same space replacement as searchPhotos.
        val resp = api.searchVideos(query.replace(" ", "+"), page, perPage)
        return resp.body()?.videos ?: emptyList()
    }
}

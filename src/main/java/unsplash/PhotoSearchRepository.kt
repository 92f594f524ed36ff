/*
 * Fetches Unsplash photo pages through ApiService and maps each result with toUnsplashPhoto,
 * dropping entries that map to null.
 */
package unsplash

import app.flow.UnsplashPhoto
import unsplash.api.ApiService

class PhotoSearchRepository(
    val api: ApiService,
) {
    suspend fun searchPhotos(query: String, page: Int, perPage: Int): List<UnsplashPhoto> {
        // Spaces become plus signs, so "red car" is sent as "red+car".
        val response = api.searchPhotos(query.replace(" ", "+"), page, perPage)
        // A null body or results list yields an empty list.
        return response.body()?.results?.mapNotNull { it.toUnsplashPhoto() }.orEmpty()
    }

    suspend fun fetchPhotos(page: Int, perPage: Int): List<UnsplashPhoto> {
        val response = api.fetchPhotos(page, perPage)
        return response.body()?.mapNotNull { it.toUnsplashPhoto() }.orEmpty()
    }
}

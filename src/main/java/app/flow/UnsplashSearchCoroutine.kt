/*
 * Returns a coroutine block that runs a search on the repository API for the query, skipping blank
 * queries.
 */
package app.flow

import com.garlero.images.unsplash.UnsplashVm
import kotlinx.coroutines.CoroutineScope

fun unsplashSearch(query:String, vm:UnsplashVm): suspend CoroutineScope.() -> Unit = {
	if (query.isNotBlank()) {
		vm.unsplashRepo.api.search(query) 
	}
}

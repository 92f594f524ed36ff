/*
 * Writes one fixed CachedFont record through the repository's dao when run.
 */
package app.data.sync

import app.font.CachedFont

internal class ContentRefreshCoroutine(private val repository: FontsContentRepoImpl) {
    suspend fun run() {
        repository.dao.insertCachedFont(CachedFont(82, false))
    }
}

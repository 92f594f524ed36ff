package content

import kotlinx.coroutines.CoroutineScope

/** Refreshes the colours content from its server, launched on the repository's scope. */
class ContentRepoRefresh(val repo: ContentRepo, val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repo.refresh()
    }
}

package app.data.sync

internal class RefreshFontsCoroutine(private val repository: FontsContentRepoImpl) {
    suspend fun run() {
        // force = true also refreshes a filled list while no load has been recorded.
        repository.loadFontsIfNeeded(force = true)
    }
}

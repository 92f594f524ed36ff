package app.data.sync

internal class RefreshFontsCoroutine(private val repository: FontsContentRepoImpl) {
    suspend fun run() {
        // ignoreCooldown = true lets loading run regardless of any cooldown.
        repository.loadFontsIfNeeded(ignoreCooldown = true)
    }
}

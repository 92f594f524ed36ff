/*
 * Suspending callable that only forwards to owner.loadGenres when invoked.
 */
package app.music.repository

class GenreLoader(val owner: MusicRepoImpl) {
    suspend operator fun invoke() { owner.loadGenres() }
}

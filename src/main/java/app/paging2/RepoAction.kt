/*
 * Use case that routes input to one of three AppleMusicRepository calls chosen by kind, and
 * reports P_2.c as its dispatcher.
 */
package app.paging2

import Ne.P_2
import kotlinx.coroutines.CoroutineDispatcher
import app.music.MusicRepository
import app.music.repository.AppleMusicRepository
import app.usecase.BaseComposableDisplay
import kotlinx.coroutines.flow.flow

class RepoAction(private val repo: MusicRepository, private val kind: Int) : BaseComposableDisplay() {
	override val scope: CoroutineDispatcher
		get() = P_2.c

	override suspend fun execute(input: Any): Any? {
		// Kind 0 searches songs from SearchParams, kind 1 ignores input and wraps fetchGenres in a
		// one-value flow, and any other kind loads a genre page from GenreParams; a mismatched
		// input throws ClassCastException.
		return when (kind) {
			0 -> (repo as AppleMusicRepository).searchSongs((input as SearchParams).text, input.page)
			1 -> flow { emit((repo as AppleMusicRepository).fetchGenres()) }
			else -> {
				val params = input as GenreParams
				(repo as AppleMusicRepository).fetchSongsForGenre(params.genreId, params.page)
			}
		}
	}
}

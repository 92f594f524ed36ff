package music.track

import app.paging2.GenreParams
import app.paging2.SearchParams
import app.song.GenreIdParams
import com.garlero.music.ui.TrackListVM
import java.io.IOException
import model.SongItem
import wf.n_2
import y3.f1_2
import y3.g1_2
import y3.h1
import y3.j1_2
import y3.k1_2

class TrackPagingSource(
    private val viewModel: TrackListVM,
    private val query: String,
    private val remote: Boolean,
    private val byAuthor: Boolean
) : j1_2<Int, SongItem>() {

    override fun b(state: k1_2<Int, SongItem>): Int = 0


    override suspend fun d(params: f1_2<Int>) = try {
        // A missing key starts from page 0.
        val page: Int = params.a() ?: 0
        // Both remote lookups are paged. The local lookup ignores page.
        val songs = when {
            remote && byAuthor -> viewModel.findAppleSongsUseCase.runOnScope(SearchParams(query, page))
            remote -> viewModel.getAppleSongsForGenreUseCase.runOnScope(GenreParams(query, page))
            else -> viewModel.getSongsUseCase.runOnScope(GenreIdParams(query))
        } as List<SongItem>
        // The second argument is page + 1 only for a non-empty remote page, so an empty page or
        // local results end paging.
        h1(songs, if (songs.isNotEmpty() && remote) page + 1 else null)
    } catch (e: IOException) {
        // Only IOException and n_2 are caught. Other exceptions propagate.
        g1_2<Int, SongItem>(e)
    } catch (e: n_2) {
        g1_2<Int, SongItem>(e)
    }
}

/*
 * Pages SongItems from one of three use cases chosen by the remote and byAuthor flags, and turns
 * IO and HTTP failures into error results.
 */
package music.track

import app.paging2.GenreParams
import app.paging2.SearchParams
import app.song.GenreIdParams
import com.garlero.music.ui.TrackListVM
import java.io.IOException
import model.SongItem
import androidx.paging.PagingSource.LoadParams as f1_2
import androidx.paging.PagingSource.LoadResult.Error as g1_2
import androidx.paging.PagingSource.LoadResult.Page as h1
import androidx.paging.PagingSource as j1_2
import androidx.paging.PagingState as k1_2
import retrofit2.HttpException

class TrackPagingSource(
    private val viewModel: TrackListVM,
    private val query: String,
    private val remote: Boolean,
    private val byAuthor: Boolean
) : j1_2<Int, SongItem>() {

    /**
     * A refresh always starts again from page 0.
     */
    override fun getRefreshKey(state: k1_2<Int, SongItem>): Int = 0


    override suspend fun load(params: f1_2<Int>): LoadResult<Int, SongItem> = try {
        val page: Int = params.key ?: 0
        // Remote with byAuthor searches by the query, remote alone treats the query as a genre,
        // and the local case loads the genre id with no page.
        val songs = when {
            remote && byAuthor -> viewModel.findAppleSongsUseCase.runOnScope(SearchParams(query, page))
            remote -> viewModel.getAppleSongsForGenreUseCase.runOnScope(GenreParams(query, page))
            else -> viewModel.getSongsUseCase.runOnScope(GenreIdParams(query))
        } as List<SongItem>
        // Only remote results page forward: page 2 with songs gives a next key of 3, while an
        // empty page or a local source ends paging.
        h1(songs, null, if (songs.isNotEmpty() && remote) page + 1 else null)
    } catch (e: IOException) {
        g1_2<Int, SongItem>(e)
    } catch (e: HttpException) {
        g1_2<Int, SongItem>(e)
    }
}

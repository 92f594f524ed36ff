/*
 * Builds the track chooser from two view models scoped to the hosting view's ViewModelStoreOwner:
 * ChooseTrackVM for genres, source and song storage, and TrackListVM for the search query and its
 * paged results. Three remembered states link the parts: genre switches between browsing and one
 * genre's list, picked marks the highlighted song, and pendingUri carries a picked file to the
 * upload and selection coroutines. Every song tap goes through pick.
 */
package app.ui.music

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import app.track.ui.UploadButton
import app.track.ui.UploadCustomTrackCoroutine
import app.ui.compose.MultiActionLambda
import music.TrackSource
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.compose.material3.TextField
import androidx.paging.compose.collectAsLazyPagingItems
import app.track.ui.SongItemContent
import app.track.ui.TrackSelectionCoroutine
import com.garlero.music.ui.TrackListVM
import com.garlero.music.ui.ChooseTrackVM
import com.garlero.sidebyside.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.SongItem
import music.model.GenreItem2
import music.song.SongDetail
import tracklist.TrackListContent

/**
 * The track chooser: its header with back ([onBack]), the sources (the catalog, whose genres list
 * their charts, or the song server's genres), the genres of the chosen source, and an opened
 * genre's songs, or the catalog's songs for the searched words; a tapped song is downloaded and
 * then goes to [onSelect]. A track of the user's own, from the device's file picker, is copied into
 * the app's song files and goes to [onSelect] the same way.
 */
@Composable
fun SelectMusicScreen(onBack: () -> Any?, onSelect: (Any?) -> Unit) {
    // checkNotNull throws when the view tree has no ViewModelStoreOwner.
    val chooseVM = hiltViewModel<ChooseTrackVM>(checkNotNull(LocalView.current.findViewTreeViewModelStoreOwner()))
    val genres by chooseVM.tracksFlow.collectAsState()
    val genre = remember { mutableStateOf<GenreItem2?>(null) }
    // Set synchronously in pick, before any download, so the highlight moves at once.
    val picked = remember { mutableStateOf<SongItem?>(null) }
    val pendingUri = remember { mutableStateOf<Uri?>(null) }
    val scope = rememberCoroutineScope()
    val searchVM = hiltViewModel<TrackListVM>(checkNotNull(LocalView.current.findViewTreeViewModelStoreOwner()))
    // With no genre open, as for search results, `!= false` counts a null genre as remote, so a
    // non-local song is kept.
    val pick = { song: Any? ->
        picked.value = song as SongItem
        // A catalog song (searched, or from a catalog genre) is kept in the song table under no
        // genre of the song server, so that a project finds its track again by the id.
        val keep = !song.isLocal && genre.value?.isRemote != false
        scope.launch(Dispatchers.Main) {
            // The insert completes before TrackSelectionCoroutine starts, because both run in
            // order in one coroutine. The url fills all three url fields.
            if (keep) chooseVM.songDownloadedUseCase.repo.dao.insertTracks(listOf(song.run { SongDetail(id, artist, url.orEmpty(), url.orEmpty(), url.orEmpty(), length, title, "") }))
            TrackSelectionCoroutine(song, { onSelect(it) }, chooseVM, pendingUri).run()
        }
        Unit
    }
    val source by chooseVM.sourceFlow.collectAsState()
    // The page count lambda reads the current genres, so the pager follows tracksFlow.
    val pagerState = rememberPagerState { genres.size }
    // A cancelled picker gives a null uri, which is still stored before the upload coroutine
    // starts on IO; its result re-enters pick, which relaunches on Main.
    val upload = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        pendingUri.value = uri
        scope.launch(Dispatchers.IO) { UploadCustomTrackCoroutine(pendingUri, chooseVM) { pick(it) }.run() }
    }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Back first closes an open genre and leaves the screen only when none is open.
            IconButton(onClick = { if (genre.value != null) genre.value = null else onBack() }) { Icon(Icons.Default.ArrowBack, contentDescription = null) }
            Text(genre.value?.title ?: stringResource(R.string.choose_custom_track), fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
        }
        val open = genre.value
        if (open == null) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                for (mode in TrackSource.entries) {
                    // The tapped mode goes to MultiActionLambda together with chooseVM, the scope
                    // and the pager state.
                    FilterChip(mode == source, { MultiActionLambda(chooseVM, scope, pagerState, 17).invoke(mode) }, { Text(mode.name) }, Modifier.padding(end = 8.dp))
                }
            }
            TextField(searchVM.query.value, { searchVM.query.value = it }, Modifier.fillMaxWidth().padding(8.dp), singleLine = true)
            Button({ upload.launch("audio/*") }, Modifier.fillMaxWidth().padding(horizontal = 8.dp)) { UploadButton() }
        }
        // Non-blank query text shows search results instead of genres, but only while no genre is
        // open.
        if (open == null && searchVM.query.value.text.isNotBlank()) {
            val found = searchVM.songs.flow.collectAsLazyPagingItems()
            LazyColumn {
                items(found.itemCount) { index ->
                    found[index]?.let { song -> SongItemContent(song, false, song.id == picked.value?.id, { pick(it) }, 0f)() }
                }
            }
        } else if (open == null) {
            LazyColumn {
                // Entries that are not GenreItem2 are skipped.
                items(genres.filterIsInstance<GenreItem2>()) { item ->
                    Text(item.title, Modifier.fillMaxWidth().clickable { genre.value = item }.padding(16.dp))
                }
            }
        } else {
            // The genre's id and remote flag choose its songs; picked.value and pick work as in
            // the search results.
            TrackListContent(open.id, open.isRemote, picked.value, null, pick, 0f)
        }
    }
}

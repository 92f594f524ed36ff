package music

import androidx.navigation.NavController
import com.garlero.music.ui.compose.SelectMusicVM

/** Opens the music chooser of the editor: its view model and the controller that shows it. */
class MusicNavigator {
    var vm: SelectMusicVM? = null
    var navController: NavController? = null

    val viewModel: SelectMusicVM? get() = vm
}

package z4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Observer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.sharelogo.ui.EditViewModel
import coil.compose.AsyncImage
import com.garlero.chooselogo.LogoChooseVM
import com.garlero.sidebyside.R

/**
 * The logo editor step: a back and a done button over the logo saved by [chooseVM] (its latest
 * path). Lowered form.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun LogoEditorScreen(onBack: () -> Any?, onDone: () -> Any?, chooseVM: LogoChooseVM, editVM: EditViewModel, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-320815542)
    val body: @Composable () -> Unit = {
        val path = remember { mutableStateOf(chooseVM.logoPathState.value) }
        val owner = LocalLifecycleOwner.current
        DisposableEffect(owner) {
            val observer = Observer<String> { path.value = it }
            chooseVM.logoPathState.observe(owner, observer)
            onDispose { chooseVM.logoPathState.removeObserver(observer) }
        }
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                IconButton(onClick = { onBack() }) { Icon(painterResource(R.drawable.ic_close), contentDescription = null) }
                IconButton(onClick = { onDone() }) { Icon(painterResource(R.drawable.ic_tick), contentDescription = null) }
            }
            AsyncImage(model = path.value, contentDescription = null, modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.Fit)
        }
    }
    (body as (Composer, Int) -> Unit).invoke(restart, 0)
    restart.endRestartGroup()?.updateScope { next, _ -> LogoEditorScreen(onBack, onDone, chooseVM, editVM, next, changed or 1) }
}

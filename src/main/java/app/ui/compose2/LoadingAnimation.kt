package app.ui.compose2

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/** The looping loading animation, for callers in lowered (Java) form. */
object LoadingAnimation {
    /**
     * The composition of the asset anim/loading.json, remembered so that it is not reloaded on
     * every recomposition, drawn 100 dp large and looping (Int.MAX_VALUE iterations); nothing is
     * drawn while it is still loading.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun lottie(composer: Composer) {
        val body: @Composable () -> Unit = {
            val composition = rememberLottieComposition(LottieCompositionSpec.Asset("anim/loading.json"))
            LottieAnimation(composition.value, Modifier.size(100.dp), iterations = Int.MAX_VALUE)
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

/*
 * Exposes the editor screen as a callable route that forwards all of its arguments to b_2.e,
 * unchanged and in the same order. It holds no state, so each composition must supply the view
 * model owner, the factory, the navigation and purchase callbacks, the ad handle and the snackbar
 * host again.
 */
package editor

import ads.AdHandle
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModelStoreOwner
import com.facebook.imagepipeline.nativecode.b_2
import app.viewmodel.ViewModelFactory2

class EditorScreenRoute {
    @Composable
    operator fun invoke(
        owner: ViewModelStoreOwner,
        editorViewModel: ViewModelFactory2,
        navigateBack: () -> Unit,
        buyNowClick: () -> Unit,
        onBuyClick: @Composable () -> Unit,
        showRemoveAdsOption: Boolean,
        topPadding: Dp,
        paddingContent: @Composable (Int) -> Unit,
        m3ad: AdHandle,
        snackbarHostState: SnackbarHostState
    ) {
        b_2.e(
            owner,
            editorViewModel,
            navigateBack,
            buyNowClick,
            onBuyClick,
            showRemoveAdsOption,
            topPadding,
            paddingContent,
            m3ad,
            snackbarHostState
        )
    }
}

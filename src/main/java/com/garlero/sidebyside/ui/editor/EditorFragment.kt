/*
 * Shows the editor as a Compose screen inside a fragment. onCreateView sets EditorHost as the
 * content. EditorHost creates a navigation controller, copies the activity's billing premium state
 * into the editor view model, and builds the editor graph from the view models, callbacks and the
 * two composables below. The editor view model lives in a store held by the app graph, not by this
 * fragment. It therefore survives the fragment's destruction and still holds the project prepared
 * before navigation, and onStop saves that project.
 */
package com.garlero.sidebyside.ui.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import app.compose.LocalNavController
import app.ui.buy.BuyScreenDefaults
import app.ui.buy.NavigationAction
import app.actions.MultiActionLambda
import com.garlero.apphudbuy.BuyNowRequestPremiumContentVM
import com.garlero.apphudbuy.CaltaliaBillingViewModel
import com.garlero.apphudbuy.FreeDownloadVM
import com.garlero.apphudbuy.rateus.RateUsVM
import com.garlero.sidebyside.SideBySideApp
import com.ixnerex.fontly.FontsVM
import editor.EditorNavGraph
import kotlinx.coroutines.launch
import activity.ActivityLocals

/**
 * The editor destination (R.id.goToEditor): a Compose screen hosting the editor's own graph
 * (editor/EditorNavGraph.kt, starting at "Editor.Main") on the view model the projects screen
 * prepared. Leaving the editor saves the project.
 */
class EditorFragment : Fragment() {

    /**
     * Read from the application on each access; requireContext throws if the fragment is not
     * attached, so use it only while attached.
     */
    private val appModules get() = (requireContext().applicationContext as SideBySideApp).appModules

    /**
     * The view model delegates below that give no factoryProducer use this factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = appModules.viewModelFactory

    /** The view model that CreateProjectFromUris / OpenProjectAction filled, in the editor store. */
    private val editorVM: OddyEditorVM by viewModels(
        ownerProducer = { appModules.editorViewModelStoreOwner },
        factoryProducer = { appModules.viewModelFactory },
    )

    /**
     * These four are scoped to this fragment and are cleared when it is destroyed.
     */
    private val fontsVM: FontsVM by viewModels()
    private val rateUsVM: RateUsVM by viewModels()
    private val freeDownloadVM: FreeDownloadVM by viewModels()
    private val contentVM: BuyNowRequestPremiumContentVM by viewModels()
    /**
     * Scoped to the activity with the same class and factory as MainActivity's
     * billingViewModelLazy, so both get the same instance.
     */
    private val billingVM: CaltaliaBillingViewModel by activityViewModels { appModules.viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view is destroyed, not when it
            // leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MaterialTheme { EditorHost() } }
        }

    /**
     * The save runs in the editor view model's own scope, so it continues after this fragment
     * stops or is destroyed. It also runs when the app merely goes to the background.
     */
    override fun onStop() {
        super.onStop()
        // The project is kept whenever the editor leaves the screen.
        editorVM.viewModelScope.launch { editorVM.saveDesign() }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun EditorHost() {
        // Survives recompositions; the graph below is keyed on it.
        val navController = rememberNavController()
        // The State object itself is passed on as isUserPremium, so editor screens read the
        // current premium value rather than a copy.
        val premium = billingVM.premiumState.g.collectAsState()
        // The editor's premium features follow the billing state.
        val premiumFeatureHandler = remember { mutableStateOf<Any?>(null) }
        // Restarts on the first composition and on each change of the premium value. Each run
        // copies the value into the editor view model and rebuilds the handler for the new state.
        LaunchedEffect(premium.value) {
            editorVM.premiumState.value = premium.value
            // The gate of the free uses (BuyNowGate) for the current premium state.
            premiumFeatureHandler.value = MultiActionLambda(contentVM, freeDownloadVM, NavigationAction(navController, 1), premium, 2).invoke()
        }
        // One snackbar state shared by all editor screens.
        val snackbarHostState = remember { SnackbarHostState() }
        val buyContent: @Composable () -> Unit = {}
        // Built once per navigation controller, so the values captured here are fixed for its
        // life. onClose looks up the fragment's navigation controller only when it is called.
        val graph = remember(navController) {
            EditorNavGraph(
                navController = navController,
                editorVM = editorVM,
                fontsVM = fontsVM,
                getSongByIdUseCase = editorVM.songByIdUseCase,
                stickerLoader = editorVM.projectsRepo,
                sheetHeight = SHEET_HEIGHT,
                onClose = { findNavController().popBackStack() },
                snackbarHostState = snackbarHostState,
                renderingContent = { progress -> RenderingProgress(progress) },
                isSubscribed = false,
                subscribe = { NavigationAction(navController, 1).invoke() },
                buyContent = buyContent,
                isUserPremium = premium,
                premiumFeatureHandler = premiumFeatureHandler,
                context = requireActivity(),
                rateUsTrigger = editorVM.rateUsTrigger,
                rateUsVm = rateUsVM,
                buyNow = BuyNowRoute as @Composable (NavHostController, Boolean, @Composable () -> Unit, @Composable () -> Unit) -> Unit,
            )
        }
        // The editor screens read the navigation controller and the activity from these locals, so
        // NavHost has to sit inside the provider.
        CompositionLocalProvider(LocalNavController provides navController, ActivityLocals.LocalActivity provides requireActivity()) {
            // "Editor.Main" has to be a route defined by EditorNavGraph, or NavHost fails when it
            // is built.
            NavHost(navController, startDestination = "Editor.Main", builder = graph)
        }
    }

    /** The "Editor.Rendering" screen: export progress in percent. */
    @Composable
    private fun RenderingProgress(progress: Int) {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The percent is scaled to the indicator's 0 to 1 range; for example 45 gives 0.45 and
            // the label "45 %".
            LinearProgressIndicator(progress = { progress / 100f })
            Text("$progress %")
        }
    }

    /**
     * The buy-now route shows the app's buy-now screen; closing it or buying returns. Lowered, as
     * EditorRouteContent calls it: a composable lambda would not pass that cast to its arity.
     */
    private object BuyNowRoute : (NavHostController, Boolean, @Composable () -> Unit, @Composable () -> Unit, Composer, Int) -> Unit {
        /**
         * Both the close and the buy callbacks pop the back stack, returning to the editor screen
         * below. The premium flag and the two content slots are not used.
         */
        override fun invoke(nav: NavHostController, premiumContentRequested: Boolean, content: @Composable () -> Unit, premiumMark: @Composable () -> Unit, composer: Composer, changed: Int) =
            BuyScreenDefaults.BuyScreen(Modifier.fillMaxSize(), { nav.popBackStack() }, { nav.popBackStack() }, composer, 0)
    }

    /**
     * Passed to EditorNavGraph as sheetHeight.
     */
    private companion object {
        /** Height of the editor's bottom sheet, in dp. */
        const val SHEET_HEIGHT = 320f
    }
}

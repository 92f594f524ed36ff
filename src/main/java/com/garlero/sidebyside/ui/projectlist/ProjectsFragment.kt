/*
 * Shows the project list as a Compose screen whose back action pops the navigation stack. Its two
 * injected fields are set again in onAttach from the application's module graph. The same graph
 * supplies the factory for view models resolved through this fragment's default factory.
 */
package com.garlero.sidebyside.ui.projectlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.di.AppModules
import com.garlero.sidebyside.SideBySideApp
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.fonts2.FontsRepository
import javax.inject.Inject

@AndroidEntryPoint
class ProjectsFragment : Fragment() {
    @Inject
    lateinit var fontsRepository: FontsRepository

    @Inject
    lateinit var owner: ViewModelStoreOwner

    // No annotation processor runs, so the graph hands over the injected members here.
    override fun onAttach(context: Context) {
        // These assignments run after super.onAttach, so the graph's values are what the fields
        // hold afterwards.
        super.onAttach(context)
        val graph = (context.applicationContext as SideBySideApp).appModules
        fontsRepository = AppModules.fontSettings(graph)
        owner = graph.editorViewModelStoreOwner
    }

    /**
     * The getter calls requireContext, so it is valid only while the fragment is attached.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (requireContext().applicationContext as SideBySideApp).appModules.viewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = ComposeView(requireContext()).apply {
        // findNavController is looked up only when the back callback runs, not while the screen is
        // composed.
        setContent { ProjectsScreen { findNavController().popBackStack() } }
    }
}

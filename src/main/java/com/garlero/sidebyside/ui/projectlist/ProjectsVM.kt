/*
 * Exposes the projects repository's stage-free project list as a StateFlow for the project list
 * UI.
 */
package com.garlero.sidebyside.ui.projectlist

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import repository.ProjectsRepoImpl

@HiltViewModel
class ProjectsVM @Inject constructor(@ApplicationContext context: Context, projectsRepo: ProjectsRepoImpl) :
    AndroidViewModel(context.applicationContext as Application) {

    val repository: ProjectsRepoImpl = projectsRepo

    /**
     * Eager sharing starts collecting as soon as the view model exists and keeps collecting until
     * the view model is cleared. Readers see an empty list until the first emission.
     */
    val projects = repository.projectsWithoutStages.stateIn(
        viewModelScope, SharingStarted.Eagerly, emptyList(),
    )
}

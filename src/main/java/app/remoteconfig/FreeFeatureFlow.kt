/*
 * Turns the remote config value under free_first_feature_use into a StateFlow of Long. The flow
 * starts collecting at once in its own scope on the default dispatcher, and its initial value is
 * 0.
 */
package app.remoteconfig

import app.collections.ChannelFlows
import kotlinx.coroutines.flow.SharingStarted
import app.context.Contexts
import app.coroutine.CoroutineDispatchers
import app.coroutine.CoroutineLauncher
import app.di.ContentStore
import app.fonts2.FlowAdapter
import app.track.ui.PreferenceReader
import kotlinx.coroutines.flow.StateFlow

class FreeFeatureFlow(
  remoteConfig: ContentStore
) {

  val freeFirstFeatureFlow: StateFlow<Long>

  init {
    val scope = CoroutineLauncher.createScope(
      Contexts.combine(CoroutineLauncher.newJob(), CoroutineDispatchers.default)
    )
    freeFirstFeatureFlow = ChannelFlows.toStateFlow(
      FlowAdapter(remoteConfig.subscribe(KEY, PreferenceReader(1)), 10),
      scope,
      SharingStarted.Eagerly,
      0
    )
  }

  companion object {

    private const val KEY = "free_first_feature_use"
  }
}

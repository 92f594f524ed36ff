package app.ui.compose

import app.di.ContentStore
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Maps a finished config fetch to the value [valueGetter] reads from the config service of
 * [repository] (the fetched values, or the defaults). [result] is the flow the listener then
 * fills; [kind] is always 18.
 */
class ConfigResultMapper(
    val valueGetter: (Any?) -> Any?,
    val repository: ContentStore,
    val result: MutableStateFlow<*>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(task: Any?): Any? = valueGetter(repository.client())
}
